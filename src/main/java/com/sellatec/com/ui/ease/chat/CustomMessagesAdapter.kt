/*
 * Chooses custom list rows for chat messages whose custom body carries data type 15, 17 or 19, and
 * rewrites the "exts" parameter of such messages with a result value. getItemNotEmptyViewType maps
 * the data type and the send direction to one of six view types, and records the position it was
 * asked about. getViewHolder then builds a CustomTypeChatRow or a CustomRow19 for those types, and
 * gives goods and order rows the id of the message at that recorded position. Both changeMessage
 * methods rebuild exts as JSON from the message's custom data plus a result, save it locally,
 * refresh the row and send the change to the server. Any exception on the custom path falls back
 * to the base adapter.
 */
package com.sellatec.com.ui.ease.chat

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.base.EaseBaseRecyclerViewAdapter
import com.hyphenate.easeui.feature.chat.adapter.EaseMessagesAdapter
import com.sellatec.com.base.api.bean.response.getCustomData
import com.sellatec.com.ui.livingroom.live.im.MessageChatManager
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Needs a LifecycleOwner because every rewrite runs in its lifecycleScope, so pending work is
 * cancelled with that owner.
 */
class CustomMessagesAdapter(private val lifecycleOwner: LifecycleOwner) : EaseMessagesAdapter() {

    /**
     * Stays -1 until the first view-type lookup.
     */
    private var lastPosition = -1
    private val logTag = "CustomMessagesAdapter"

    /**
     * Takes the result from MessageChatManager.getResult() rather than from a caller, and does
     * nothing if the body is not a custom body.
     */
    private fun changeMessage(message: EMMessage) {
        // Called while this message's view type is looked up, so lastPosition is its row.
        val position = lastPosition
        // Parsing the custom data and building the JSON run off the main thread.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            (message.body as? EMCustomMessageBody)?.let { body ->
                val data = body.getCustomData()
                // Copies every field from the parsed custom data, so only "result" differs from
                // what the message already held. If the parse yields null, all these values are
                // null.
                val extsMap = mapOf(
                    "applyId" to data?.applyId,
                    "avatar" to data?.avatar,
                    "content" to data?.content,
                    "nickname" to data?.nickname,
                    "status" to data?.status,
                    "timestamp" to data?.timestamp,
                    "title" to data?.title,
                    "type" to data?.type,
                    "userId" to data?.userId,
                    "result" to MessageChatManager.getResult()
                )
                // The body's params are replaced by a map whose only key is "exts". Any other keys
                // the body carried before are not kept.
                var customParams = mapOf(
                    "exts" to GsonUtils.toJson(extsMap)
                )
                (message.body as EMCustomMessageBody).params =
                    customParams as MutableMap<String, String>

                // Runs on the main thread because notifyItemChanged must be called there.
                launch(Dispatchers.Main) {
                    // Writes the changed message to local storage. The row is redrawn only when
                    // this reports success.
                    val isUpdated = EMClient.getInstance().chatManager()
                        .updateMessage(message)
                    if (isUpdated) {
                        // Uses the position captured before the coroutine started, so later
                        // lookups that move lastPosition do not change which row is refreshed.
                        notifyItemChanged(position)
                    }

                    // Sends the new body to the server under the same message id. Either outcome
                    // is only logged, and the local copy stays rewritten even if this fails.
                    EMClient.getInstance().chatManager()
                        .asyncModifyMessage(
                            message.msgId, message.body,
                            object : EMValueCallBack<EMMessage> {
                                override fun onSuccess(modifiedMessage: EMMessage?) {
                                    Log.e(
                                        logTag,
                                        "onSuccess: debugging 修改成功 $modifiedMessage"
                                    )
                                }

                                override fun onError(errorCode: Int, errorMsg: String?) {
                                    Log.e(
                                        logTag,
                                        "onError: debugging 修改失败  $errorCode  $errorMsg"
                                    )
                                }

                            }
                        )
                }
            }
        }
    }

    /**
     * Rewrites the message with the given id, using the result passed in instead of the stored
     * one.
     */
    fun changeMessage(messId: String, result: String) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Scans every loaded message on the main thread, where the list is changed. Every
            // entry with a matching id is rewritten, and its list index is the position refreshed
            // below.
            mData?.forEachIndexed { index, message ->
                if (messId == message.msgId) {
                    (message.body as? EMCustomMessageBody)?.let { body ->
                        val data = body.getCustomData()
                        // Same exts layout as the private overload. For example, with result "ok"
                        // the JSON holds the message's own applyId … userId plus "result" set to
                        // "ok".
                        val extsMap = mapOf(
                            "applyId" to data?.applyId,
                            "avatar" to data?.avatar,
                            "content" to data?.content,
                            "nickname" to data?.nickname,
                            "status" to data?.status,
                            "timestamp" to data?.timestamp,
                            "title" to data?.title,
                            "type" to data?.type,
                            "userId" to data?.userId,
                            "result" to result
                        )
                        var customParams = mapOf(
                            "exts" to GsonUtils.toJson(extsMap)
                        )
                        (message.body as EMCustomMessageBody).params =
                            customParams as MutableMap<String, String>


                        // Dispatchers.Main queues this child instead of running it inline, so it
                        // starts only after the scan finishes. By then the params of every
                        // matching entry are already set.
                        launch(Dispatchers.Main) {
                            val isUpdated = EMClient.getInstance().chatManager()
                                .updateMessage(message)

                            if (isUpdated) {
                                notifyItemChanged(index)
                            }

                            EMClient.getInstance().chatManager()
                                .asyncModifyMessage(
                                    message.msgId, message.body,
                                    object : EMValueCallBack<EMMessage> {
                                        override fun onSuccess(modifiedMessage: EMMessage?) {
                                            Log.e(
                                                logTag,
                                                "onSuccess: debugging 修改成功 $modifiedMessage"
                                            )
                                        }

                                        override fun onError(errorCode: Int, errorMsg: String?) {
                                            Log.e(
                                                logTag,
                                                "onError: debugging 修改失败  $errorCode  $errorMsg"
                                            )
                                        }

                                    }
                                )
                        }

                    }
                }
            }
        }
    }

    override fun getItemNotEmptyViewType(position: Int): Int {
        // Recorded on every view-type lookup. getViewHolder reads it to pick the message id for a
        // new custom row, and the private changeMessage refreshes this position as it stood then.
        lastPosition = position

        // A failure while reading or parsing the item, inside the try, returns the base adapter's
        // view type.
        try {
            val item = getItem(position)

            // Only custom messages with a custom body can get a custom row. Every other message
            // goes to the base adapter.
            if (
                item?.type == EMMessage.Type.CUSTOM &&
                item.body is EMCustomMessageBody
            ) {
                val customMsgBody = item.body as EMCustomMessageBody
                val customData = customMsgBody.getCustomData()
                // The message whose id matches MessageChatManager.getMessId() gets its exts
                // rewritten with the stored result, once: the stored id is cleared, so the redraw
                // that follows does not start the rewrite again.
                if (item.msgId == MessageChatManager.getMessId()) {
                    MessageChatManager.setMessId("")
                    changeMessage(item)
                }

                // The data type picks the row pair and the direction picks the side. For example,
                // a received message of type 17 gives CHAT_ROW_ORDER_RECEIVE (10008). A null type
                // or any other type falls through to the base view type.
                when (customData?.type) {
                    15 -> {
                        return if (item.direct() == EMMessage.Direct.SEND) {
                            CHAT_ROW_GOODS_DETAIL_SEND
                        } else CHAT_ROW_GOODS_DETAIL_RECEIVE
                    }

                    17 -> {
                        return if (item.direct() == EMMessage.Direct.SEND) {
                            CHAT_ROW_ORDER_SEND
                        } else CHAT_ROW_ORDER_RECEIVE
                    }

                    19 -> {
                        return if (item.direct() == EMMessage.Direct.SEND) {
                            CHAT_ROW_REFUND_SEND
                        } else CHAT_ROW_REFUND_RECEIVE
                    }

                }
            }
        } catch (e: Exception) {
            return super.getItemNotEmptyViewType(position)
        }
        return super.getItemNotEmptyViewType(position)
    }

    /**
     * Builds the holder for the view types chosen above. Unknown view types, and any exception
     * while building, go to the base adapter.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: Int): EaseBaseRecyclerViewAdapter.ViewHolder<EMMessage> {

        try {
            return when (viewType) {
                CHAT_ROW_GOODS_DETAIL_SEND,
                CHAT_ROW_GOODS_DETAIL_RECEIVE,
                CHAT_ROW_ORDER_SEND,
                CHAT_ROW_ORDER_RECEIVE -> {
                    // Only the two SEND view types of the goods and order rows are drawn as sent.
                    var isSender = false

                    if (viewType == CHAT_ROW_ORDER_SEND ||
                        viewType == CHAT_ROW_GOODS_DETAIL_SEND
                    ) {
                        isSender = true
                    }
                    // The message id passed in is that of the item at lastPosition, i.e. the last
                    // item whose view type was looked up. If the list is null, it is "".
                    CustomChatTypeViewViewHolder(
                        CustomTypeChatRow(
                            parent.context,
                            isSender,
                            viewType,
                            lifecycleOwner,
                            mData?.get(lastPosition)?.msgId ?: ""
                        ).apply {
                            // Refreshes the row at index, then appends the message to the end of
                            // the list. For example, with 5 items the new one lands at index 5,
                            // which is the index notified as inserted.
                            updateCall = { message, index ->
                                notifyItemChanged(index)
                                mData?.add(message)
                                notifyItemInserted(mData!!.size - 1)
                            }
                        }
                    )
                }

                CHAT_ROW_REFUND_SEND,
                CHAT_ROW_REFUND_RECEIVE -> {
                    // Refund rows get only the direction and the lifecycle owner, with no message
                    // id and no update callback.
                    CustomChatTypeViewViewHolder(
                        CustomRow19(
                            parent.context,
                            viewType == CHAT_ROW_REFUND_SEND,
                            lifecycleOwner
                        )
                    )
                }

                else -> {
                    return super.getViewHolder(parent, viewType)
                }
            }
        } catch (e: Exception) {
            // Logs the failure and returns the base adapter's holder instead.
            Log.e(logTag, "getViewHolder: debugging $e")
            return super.getViewHolder(parent, viewType)
        }
    }

    companion object {
        // View types of the custom message rows (custom data types 15, 17 and 19)
        private const val CHAT_ROW_GOODS_DETAIL_SEND = 10003
        private const val CHAT_ROW_GOODS_DETAIL_RECEIVE = 10004
        private const val CHAT_ROW_ORDER_SEND = 10007
        private const val CHAT_ROW_ORDER_RECEIVE = 10008
        private const val CHAT_ROW_REFUND_SEND = 10009
        private const val CHAT_ROW_REFUND_RECEIVE = 10010
    }

}
