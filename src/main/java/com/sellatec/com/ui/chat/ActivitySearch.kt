/*
 * Searches users by typed text and shows the results as a paged list with pull-to-refresh and
 * load-more, while keeping a history of recent search terms. The history is stored as JSON under
 * "key_recordList" in UserConfig and shown as tags. Submitting from the search button or the
 * keyboard goes through performSearch, and tapping a tag searches directly. Every search asks
 * UserViewModel.searchUsers for one page. The searchData observer then either replaces or appends
 * rows, depending on pageNumber. Because pageNumber is shared between the request side and the
 * observer, it must be set before each request.
 */
package com.sellatec.com.ui.chat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.gooey.common.ext.getResString
import com.gooey.common.ext.onClick
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivitySearchBinding
import com.sellatec.com.databinding.ItemSearchedUserBinding
import com.sellatec.com.tools.utils.DrawableUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.chat.adapter.AdapterFlowLabel
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.bean.UserListBean
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.mine.activity.UserDataActivity
import java.net.URL

class ActivitySearch:BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate){
    /**
     * Result-list adapter, assigned in initView; it stays null until then, so every use goes
     * through a safe call.
     */
    private  var adapter: CommonAdapter<UserEntityBean, ItemSearchedUserBinding>?=null
    private  val userViewModel:UserViewModel by viewModels()
    /**
     * Page index starting at 1. New searches and refreshes reset it to 1 and load-more increments
     * it. The observer reads it when data arrives to choose between replacing and appending.
     */
    private  var pageNumber = 1
    private  val pageSize = 30
    /**
     * Recent search terms, newest first. performSearch caps the list at 10 entries, and the same
     * instance is what gets serialized and shown in the tag layout.
     */
    private val recordList=ArrayList<String>()
    /**
     * Assigned in initView; loadRecordHistory calls replaceItems on it, so it must be assigned
     * before any history load.
     */
    private lateinit var adapterLabel:AdapterFlowLabel<String>
    override fun afterInitData() {
        super.afterInitData()
        // Page 1 means a fresh result set: the list is replaced, the refresh indicator ends, and
        // load-more is re-enabled. This undoes any earlier disabling from a short final page.
        with(userViewModel.searchData){
            this.observe(this@ActivitySearch){
                if (pageNumber == 1) {
                    binding.refreshLayout.finishRefresh(true)
                    binding.refreshLayout.setEnableLoadMore(true)
                    adapter?.setData(it.list)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    adapter?.addData(it.list)
                }
                //不足一页时关闭加载更多
                if (it.list.size < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }
    /**
     * Rebuilds the in-memory history from storage, clearing it first so stored entries are not
     * duplicated. The header and delete icon are hidden when nothing is stored or the stored list
     * is empty. This runs from initData and whenever the search text becomes blank.
     */
    fun loadRecordHistory(){
        recordList.clear()
        //读取搜索记录
        val str=UserConfig.getInstance().getStringValue("key_recordList")
        if(str.isNullOrEmpty()){
            binding.tvRecord.visibility=View.GONE
            binding.ivDeleteRecord.visibility=View.GONE
        }else{
            // A TypeToken is used so Gson keeps the generic element type when parsing the stored
            // array.
            recordList.addAll(GsonUtils.fromJson<ArrayList<String>>(str,object :TypeToken<ArrayList<String>>(){}.type))
            adapterLabel.replaceItems(recordList)
            if(recordList.isEmpty()){
                binding.tvRecord.visibility=View.GONE
                binding.ivDeleteRecord.visibility=View.GONE
            }else{
                binding.tvRecord.visibility=View.VISIBLE
                binding.ivDeleteRecord.visibility=View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        loadRecordHistory()

        // Tapping a tag resets to page 1 and searches that term without reordering the history,
        // unlike performSearch. Its setText also fires onTextChanged, which switches the screen to
        // the results view.
        binding.tagFlowLayout.setOnTagClickListener{ layout, view, position ->
            pageNumber=1
            val mutableMap=HashMap<String,String>()
            binding.searchEdit.setText(recordList.get(position))
            userViewModel.searchUsers(pageNumber,pageSize,recordList.get(position))
        }

    }

    override fun initListener() {
        super.initListener()
        binding.ivTitleLeft.onClick {
            finish()
        }
        binding.ivClear.onClick {
            binding.searchEdit.setText("")
        }

        // Blank or whitespace-only input only shows a toast. performSearch does no blank check
        // itself, so callers must do it.
        binding.tvSearch.onClick {
            val text=binding.searchEdit.text.toString().trim()
            if(text.isNullOrEmpty()){
                ToastUtils.showTaost(getResString(R.string.enter_the_user_id))
                return@onClick
            }
            performSearch()
        }
        // Clears the history and saves the empty list, so later loads from storage show no tags.
        binding.ivDeleteRecord.setOnClickListener {
            recordList.clear();
            saveRecordHistory()
            binding.tvRecord.visibility=View.GONE
            binding.ivDeleteRecord.visibility=View.GONE
            adapterLabel.replaceItems(recordList)
        }

        // Makes the keyboard show a search action, which the editor-action listener below handles.
        binding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Blank text goes back to history mode: it reloads the tags and hides and empties the
            // results. Any other text hides the history and shows the results area, but does not
            // start a search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //添加输入监听
                val text=binding.searchEdit.text.toString().trim()
                if(text.isNullOrEmpty()){
                    binding.ivClear.visibility=View.GONE
                    binding.tagFlowLayout.visibility=View.VISIBLE
                    loadRecordHistory()
                    binding.refreshLayout.visibility=View.GONE
                    adapter?.setData(arrayListOf())
                }else{
                    binding.tagFlowLayout.visibility=View.GONE
                    binding.tvRecord.visibility=View.GONE
                    binding.ivDeleteRecord.visibility=View.GONE
                    binding.ivClear.visibility=View.VISIBLE
                    binding.refreshLayout.visibility=View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.searchEdit.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false for blank text leaves the action unhandled. Returning true after
                // a search consumes it.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //自定义点击软键盘搜索的逻辑
                    val text=binding.searchEdit.text.toString().trim()
                    if(text.isNullOrEmpty()){
                        return false
                    }else{
                        performSearch()
                        return true
                    }
                }
                return false
            }

        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapterLabel= AdapterFlowLabel(this)
        adapterLabel.replaceItems(recordList)
        // Refreshing with a blank query just ends the indicator. Otherwise it re-requests page 1,
        // which the observer treats as a replacement.
        binding.refreshLayout.setOnRefreshListener {
            //刷新页面数据
            val text=binding.searchEdit.text.toString().trim()
            if(text.isNullOrEmpty()){
                binding.refreshLayout.finishRefresh()
            }else{
                pageNumber=1
                userViewModel.searchUsers(pageNumber,pageSize,text)
            }
        }
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // Load-more raises pageNumber before the request, for example from 1 to 2, so the observer
        // appends the rows.
        binding.refreshLayout.setOnLoadMoreListener {
            //加载页面数据
            val text=binding.searchEdit.text.toString().trim()
            if(text.isNullOrEmpty()){
                binding.refreshLayout.finishLoadMore()
            }else{
                pageNumber++
                userViewModel.searchUsers(pageNumber,pageSize,text)
            }
        }

        binding.tagFlowLayout.adapter=adapterLabel
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(this)
        // The first lambda inflates a row binding for the parent. The second fills it from a
        // UserEntityBean.
        adapter = CommonAdapter<UserEntityBean, ItemSearchedUserBinding>({
            ItemSearchedUserBinding.inflate(LayoutInflater.from(it.context),it,false)
        }, {holder,item->
            val binding = holder.binding as ItemSearchedUserBinding
            item.let {entity ->
                GlideUtils.loadImageWithPlaceholder(entity.avatar,binding.avatar)

                // A frame whose animation URL ends in ".svga" is decoded from that URL and played
                // in svgaImage. Any other frame shows its goodsImage in avatarBg. INVISIBLE,
                // rather than GONE, keeps the hidden view's space in the row layout.
                val frameStr = entity.avatarFrame?.animation
                if (frameStr != null
                    && frameStr.endsWith(".svga")){
                    //加载svga动画
                    binding.avatarBg.visibility = View.INVISIBLE
                    binding.svgaImage.visibility = View.VISIBLE
                    val parser = SVGAParser(this)
                    parser.decodeFromURL(URL(item.avatarFrame?.animation),object :
                        SVGAParser.ParseCompletion {
                        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                            val dynamicEntity = SVGADynamicEntity()
                            val drawable = SVGADrawable(svgaVideoEntity, dynamicEntity)
                            binding.svgaImage.setImageDrawable(drawable)
                            binding.svgaImage.setLoops(0)
                            binding.svgaImage.startAnimation()
                        }

                        override fun onError() {

                        }
                    },null)
                }else{
                    binding.avatarBg.visibility = View.VISIBLE
                    binding.svgaImage.visibility = View.INVISIBLE
                    GlideUtils.loadImage(entity.avatarFrame?.goodsImage,binding.avatarBg)
                }

                // When a pretty-number image exists it replaces the plain "ID:" text. Otherwise
                // the text ID is shown.
                if (entity.prettyNumber?.goodsImage.isNullOrEmpty()) {
                    binding.idText.visibility = View.VISIBLE
                    binding.niceNumIcon.visibility = View.GONE
                }else{
                    binding.niceNumIcon.visibility = View.VISIBLE
                    binding.idText.visibility = View.GONE
                    GlideUtils.loadImage(entity.prettyNumber?.goodsImage,binding.niceNumIcon)
                }

                binding.nameText.text = entity.nickname
                binding.idText.text = "ID:${entity.id}"
                binding.anchorLevelIcon.setImageBitmap(DrawableUtils.getAnchorBitmap(this,entity.anchorLevel))
                binding.wealthLevelIcon.setImageBitmap(DrawableUtils.getUserBitmap(this,entity.userLevel))
            }
        })
        // Opens the tapped user's profile, passing the entity id under "userId".
        adapter?.itemClickListener = { entity, _ ->
            val intent = Intent(this,UserDataActivity::class.java)
            intent.putExtra("userId",entity.id)
            startActivity(intent)
        }
        binding.usersRecyclerView.adapter = adapter

    }
    /**
     * Writes the whole current list as one JSON string, overwriting what was stored before.
     */
    fun saveRecordHistory(){
        //保存搜索记录
        UserConfig.getInstance().setStringValue("key_recordList",GsonUtils.toJson(recordList))
    }
    /**
     * Moves the current term to the front of the history, or inserts it there if new. For example,
     * a new term added to 10 entries makes 11, and removeAt(10) drops the oldest. Moving an
     * existing term keeps the size unchanged. The history is then saved, the results view is
     * shown, and page 1 is requested.
     */
    private fun performSearch(){
        if(recordList.contains(binding.searchEdit.text.toString().trim())){
            recordList.remove(binding.searchEdit.text.toString().trim())
            recordList.add(0,binding.searchEdit.text.toString().trim())
            if(recordList.size>10){
                recordList.removeAt(10)
            }
        }else{
            recordList.add(0,binding.searchEdit.text.toString().trim())
            if(recordList.size>10){
                recordList.removeAt(10)
            }
        }
        adapterLabel.replaceItems(recordList)
        this@ActivitySearch.saveRecordHistory();
        binding.tagFlowLayout.visibility=View.GONE
        binding.tvRecord.visibility=View.GONE
        binding.ivDeleteRecord.visibility=View.GONE
        binding.refreshLayout.visibility=View.VISIBLE
        pageNumber=1
        userViewModel.searchUsers(pageNumber,pageSize,binding.searchEdit.text.toString().trim())
    }

}
