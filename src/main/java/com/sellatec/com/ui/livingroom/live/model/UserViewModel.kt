/*
 * Wraps the account, login, payment, agency, goods, face-check and config requests of the app's
 * UserApi service in one shared ViewModel. Each public method builds its arguments, hands a
 * request lambda to activate, and turns the server result into a write to one of the observable
 * fields. Screens get the instance through the companion, so screens sharing a ViewModelStoreOwner
 * share the results. Some calls chain into others: editing the profile refreshes the token, a
 * purchase reloads the backpack, a Google payment reloads the balance, and joining an agent loads
 * a config text. Several calls write the same field, such as resultData, faceDetectData or
 * isFinishData, so an observer has to know which request it started.
 */
package com.sellatec.com.ui.livingroom.live.model

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.AppUtils
import com.gooey.common.ext.getResString
import com.sellatec.com.ApplicationBase
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.api.UserApi
import com.sellatec.com.ui.livingroom.live.bean.BindBean
import com.sellatec.com.ui.livingroom.live.bean.PackagePayListBean
import com.sellatec.com.ui.livingroom.live.bean.LoginBean
import com.sellatec.com.ui.livingroom.live.bean.UserBean
import com.sellatec.com.ui.mine.bean.DetectFaceBean
import com.sellatec.com.ui.mine.bean.GoodDetailBean
import com.sellatec.com.ui.mine.bean.ManageAgencyBean
import com.sellatec.com.ui.livingroom.live.bean.UserListBean
import com.sellatec.com.ui.mine.event.MultipleLiveData

/**
 * Shared ViewModel for account, login, payment, agency, goods and face-check requests. Each call
 * goes through activate and reports by writing its LiveData or
 * ObservableField on success or failure.
 */
class UserViewModel : BaseViewModel() {


    val pageSize: Int = 10

    
    private var pageNumber: Int = 1
    /**
     * The Retrofit service is built on first use from the RetrofitManager singleton, and every
     * request in this class goes through this one instance.
     */
    val userApi: UserApi by lazy { RetrofitManager.getInstance().createService(UserApi::class.java) }
    
    private var observableText = androidx.databinding.ObservableField<Any?>()
    /**
     * A plain success flag written by refreshToken, bindMail, setAccountPassword, updateAccount,
     * setSecureCode, addBlock and cancelBlock. An observer cannot tell which of these set it. The
     * private setter lets outside code only read or observe it.
     */
    var resultData: MutableLiveData<Boolean> = MutableLiveData()
        private set
    /**
     * Only loadFaceToken writes this one; the login, bind-phone and password-reset failures write
     * netWorkExceptionData below, so observers must watch the matching field.
     */
    val networkExceptionData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * No method in this class reads or writes this field or the two below it.
     */
    val etNameData: ObservableField<String> by lazy {
        ObservableField()
    }
    val phoneNumberData: ObservableField<String> by lazy {
        ObservableField()
    }
    val verifyCodeData: ObservableField<String> by lazy {
        ObservableField()
    }
    val loginBeanData: MutableLiveData<LoginBean> by lazy { MutableLiveData() }
    val userBeanData: MutableLiveData<UserBean> by lazy { MutableLiveData() }
    val payPackageData: MutableLiveData<List<PackagePayListBean>> by lazy { MutableLiveData() }
    val balanceInfoData: MutableLiveData<Long> by lazy { MutableLiveData() }
    /**
     * The first value is the productId given to createPayOrder. The second is the string the
     * server returns for the new order.
     */
    val payOrderData: MutableLiveData<Pair<String, String>> by lazy { MutableLiveData() }
    val searchData: MutableLiveData<UserListBean> by lazy { MutableLiveData() }
    val friendsData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    val fansData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    val attentionsData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    val blackListData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    /**
     * On success the first value is the config text and the second is the key that was asked for.
     * On failure the text is empty and the second value is "toLogin", which is what observers tell
     * apart.
     */
    var configData: MutableLiveData<Pair<String, String>> = MutableLiveData()
        private set
    /**
     * The second value is always "toUpload", which keeps these results apart from the ones in
     * configData.
     */
    var uploadData: MutableLiveData<Pair<String, String>> = MutableLiveData()
        private set
    val bindInfoData: ObservableField<BindBean> by lazy { ObservableField() }
    /**
     * Four requests post here. Each first sets requestType on the bean to "verifySecureCode",
     * "faceRecognition", "createSecureCode" or "faceToken", so one observer can tell which request
     * finished.
     */
    val faceDetectData: MutableLiveData<DetectFaceBean> by lazy { MutableLiveData() }
    val isFinishData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    val netWorkExceptionData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    val sendSmsData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val loginInfoData: MutableLiveData<LoginBean> by lazy { MutableLiveData() }
    val agencyApplyData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val agencyManageData: MutableLiveData<ManageAgencyBean> by lazy { MutableLiveData() }
    val searchAgencyManageData: MutableLiveData<ManageAgencyBean> by lazy { MutableLiveData() }
    val agencyOperationsData: MutableLiveData<List<ManageAgencyBean>> by lazy { MutableLiveData() }
    val bindRelationData: MutableLiveData<String?> by lazy { MutableLiveData() }
    val goodsListData: MutableLiveData<List<GoodDetailBean>> by lazy { MutableLiveData() }
    val goodsDetailData: MutableLiveData<GoodDetailBean> by lazy { MutableLiveData() }
    val backPackData: MutableLiveData<List<GoodDetailBean>> by lazy { MutableLiveData() }
    val dressUpData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val unDressData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val submitInfoData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val actionData: MutableLiveData<Any?> = MutableLiveData()
    val messageInfoData: MutableLiveData<Any?> by lazy { MutableLiveData() }
    val isSuccessData: MultipleLiveData<Any?> by lazy { MultipleLiveData() }

    companion object {
        /**
         * ViewModelProvider returns the same instance for the same owner, so every screen scoped
         * to one activity shares these fields. A fragment that passes itself gets its own
         * instance.
         */
        operator fun get(host: FragmentActivity): UserViewModel {
            return ViewModelProvider(host).get(UserViewModel::class.java)
        }

        operator fun get(host: ViewModelStoreOwner): UserViewModel {
            return ViewModelProvider(host).get(UserViewModel::class.java)
        }

        /**
         * This alias and the two below all call get(host), so the scope always follows the owner
         * that is passed, whatever the alias is called.
         */
        fun getInstance(host: ViewModelStoreOwner) = get(host)

        fun of(host: ViewModelStoreOwner) = get(host)

        fun forActivity(host: ViewModelStoreOwner) = get(host)

        /**
         * Exposes the companion object as a static field so Java callers can reach get and the
         * aliases.
         */
        @JvmField
        val companion = this
    }

    /**
     * The observer is tied to the owner's lifecycle. It gets updates only while the owner is
     * active and is dropped when the owner is destroyed.
     */
    fun observeResult(owner: LifecycleOwner, observer: Observer<Boolean>) {
        this.resultData.observe(owner, observer)
    }

    fun loadMessageInfo(){
        activate(request = {
            userApi.messageInfoService()
        }, successBlock = {
            messageInfoData.value = it
        })
    }

    fun loadPayPackages() {
        activate(request = {
            userApi.getPayPackageList(1)
        }, successBlock = {
            payPackageData.value = it
        })
    }

    fun loadAgentInfo() {
        activate(request = {
            userApi.getAgentManageInfo()
        }, successBlock = {
            agencyManageData.value = it
        })
    }

    fun loadAgentOperations() {
        activate(request = {
            userApi.getAgentOperationList()
        }, successBlock = {
            agencyOperationsData.value = it
        })
    }

    fun loadAgentInfoById(agentId: String) {
        activate(request = {
            userApi.getAgentManageInfoById(agentId)
        }, successBlock = {
            searchAgencyManageData.value = it
        })
    }

    fun loadGoodsInfo(goodsId: Int) {
        activate(request = {
            userApi.getGoodsDetail(goodsId)
        }, successBlock = {
            goodsDetailData.value = it
        })
    }

    /**
     * Only packageId goes to the server. productId stays local and is paired with the result, so
     * the observer gets both. A null result writes nothing, so observers are not notified.
     */
    fun createPayOrder(id: String, productId: String) {
        val params = mapOf("packageId" to id)
        activate(request = {
            userApi.createPayOrder(params)
        }, successBlock = {it ->
            it?.let { payOrderData.value = Pair(productId, it) }
        }, isShowLoading = true)
    }

    /**
     * On success the balance is fetched again through loadUserAccount, which updates
     * balanceInfoData. On failure the balance is left as it was.
     */
    fun payGoogle(data: Map<String, Any>) {
        activate(request = {
            userApi.handleGooglePayCallback(data)
        }, successBlock = {
            loadUserAccount()
        }, isShowLoading = true)
    }

    /**
     * On success the new login is saved three ways before resultData turns true: in the feed
     * ViewModel, in the UserConfig singleton, and in the "splogin" ToolSp store. Observers that
     * react to true can then read the new token. A null bean or a failed request writes false.
     */
    fun refreshToken() {
        activate(request = {
            userApi.refreshAuth()
        }, successBlock = {
            it?.let {
                val feedViewModel = ApplicationBase.feedViewModel
                feedViewModel.saveLoginBean(it)
                UserConfig.getInstance().userToken = it.accessToken
                UserConfig.getInstance().agoraToken = it.agoraToken
                UserConfig.getInstance().huanxinToken = it.huanxinToken
                // The numeric userId is stored as a string both here and in the store below.
                UserConfig.getInstance().userId = it.userId.toString()
                UserConfig.getInstance().setAutoLogin(true)
                val sp : ToolSp =
                    ToolSp(ApplicationBase.getAppContext(), "splogin", 0)
                sp.setString("key_user_token", it.accessToken)
                sp.setString("key_user_id", it.userId.toString())
                sp.setBoolean("key_auto_login", true)
                // apply() comes after the three setters so that all of them are saved together.
                sp.apply()
                resultData.value = true
            }?: run{
                resultData.value = false
            }
        }, failBlock = {
            resultData.value = false
        })
    }



    fun loadUserAccount() {
        activate(request = {
            userApi.getUserBalance()
        }, successBlock = {
            balanceInfoData.value = it
        })
    }

    fun loadUserEntity(userId: Long) {
        activate(request = {
            userApi.getUserInfo(userId.toString())
        }, successBlock = {
            userBeanData.value = it
        })
    }

    /**
     * Success is not reported from here. The chain goes editUserInfo, then refreshToken, then
     * resultData, so observers see true only after the token has been refreshed as well.
     */
    fun editUserEntity(map: Map<String, Any>) {
        activate(request = {
            userApi.editUserInfo(map)
        }, successBlock = {
            refreshToken()
        }, isShowLoading = true)
    }

    /**
     * An ObservableField set() notifies bound views directly. No LiveData observer is involved.
     */
    fun bindUserInfo() {
        activate(request = {
            userApi.getBindInfo()
        }, successBlock = {
            bindInfoData.set(it)
        })
    }
    /**
     * After a purchase the backpack given by backpackId is reloaded into backPackData, and then
     * the toast is shown.
     */
    fun purchaseGoods(map: Map<String, Any?>, backpackId: Int) {
        activate(request = {
            userApi.purchaseGoods(map)
        }, successBlock = {
            loadBackPackService(backpackId)
            ToastUtils.showShort(getResString(R.string.purchase_successful))
        }, isShowLoading = true)
    }


    /**
     * All three inputs are trimmed before they are sent. On success a toast is shown and
     * isFinishData becomes true. On failure netWorkExceptionData becomes true.
     */
    fun bindSystemPhone(phone: String, code: String, phoneRegion: String) {
        activate(
            request = { userApi.bindPhone(phone.trim(), code.trim(),
                phoneRegion.trim()
            ) },
            successBlock = {
                ToastUtils.showShort(getResString(R.string.text_bind_success))
                isFinishData.value = true
            },
            failBlock = {
                netWorkExceptionData.value = true
            },
            isShowLoading = true,
        )

    }

    fun bindMail(mail: String, code: String) {
        activate(request = {
            userApi.bindMail(mail.trim(), code.trim())
        }, successBlock = {
            resultData.value = true
        })
    }

    fun setAccountPassword(password: String) {
        val map = mapOf("password" to password.trim())
        activate(request = {
            userApi.setBindPassword(map)
        }, successBlock = {
            resultData.value = true
        })
    }

    /**
     * The first argument is sent under the "mail" key. All three values are trimmed. A failure
     * goes to netWorkExceptionData, while success goes to the shared resultData.
     */
    fun updateAccount(phone: String, code:String, password: String) {
        val map = mapOf("mail" to phone.trim(), "code" to code.trim(), "password" to password.trim())
        activate(request = {
            userApi.updateBindPassword(map)
        }, successBlock = {
            resultData.value = true
        }, failBlock = {
            netWorkExceptionData.value = true
        })
    }

    fun setSecureCode(params: Map<String, Any>) {
        activate(request = {
            userApi.setSecurityCode(params)
        }, successBlock = {
            resultData.value = true
        })
    }

    fun verifySecureCode(params: Map<String, Any>) {
        activate(request = {
            userApi.verifySecurityCode(params)
        }, successBlock = {
            it?.requestType = "verifySecureCode"
            faceDetectData.value = it
        })
    }

    /**
     * The map always has channel, version and systemType. userId is added only when UserConfig
     * holds a non-empty one. For example, an empty id sends three entries and the id "42" sends
     * four.
     */
    fun switchSystem() {
        val map =
            mutableMapOf<String, String>("channel" to "a-1-1", "version" to AppUtils.getAppVersionName(), "systemType" to "0")
        val userId = UserConfig.getInstance().userId
        if (!TextUtils.isEmpty(userId)) {
            map["userId"] = userId
        }
        // The bean goes to onSystemSwitchSuccess and any Throwable goes to onSystemSwitchError,
        // which casts it to Exception.
        activate(request = {
            userApi.fetchChannelContent(map)
        }, successBlock = {
            onSystemSwitchSuccess(it)
        }, failBlock = {
            onSystemSwitchError(it)
        })
    }

    /**
     * A null result on success writes nothing, but a failure always writes ("", "toLogin").
     */
    fun fetchSystemConfig(configKey: String) {
        activate(request = {
            userApi.getConfigDetail(configKey)
        }, successBlock = {
            it?.let {
                configData.value = Pair(it, configKey)
            }
        }, failBlock = {
            configData.value = Pair("", "toLogin")
        })
    }

    /**
     * There is no failBlock, so a failed request leaves uploadData as it was.
     */
    fun uploadSystemConfig(configKey: String) {
        activate(request = {
            userApi.getConfigDetail(configKey)
        }, successBlock = {
            it?.let {
                uploadData.value = Pair(it, "toUpload")
            }
        })
    }

    /**
     * Here the id is sent to getBackpackList and the list goes to backPackData.
     */
    fun loadBackPackService(backpackId: Int) {
        activate(request = {
            userApi.getBackpackList(backpackId)
        }, successBlock = {
            backPackData.value = it
        })
    }

    /**
     * The parameter hides the pageNumber field, which this call leaves unchanged.
     */
    fun loadGoodsPage(pageNumber: Int) {
        activate(request = {
            userApi.getGoodsList(pageNumber)
        }, successBlock = {
            goodsListData.value = it
        })
    }

    /**
     * This calls the same getBackpackList endpoint as loadBackPackService, but it writes
     * goodsListData. Observers of that field therefore get both goods pages and backpack pages.
     */
    fun loadBackPackPage(pageNumber: Int) {
        activate(request = {
            userApi.getBackpackList(pageNumber)
        }, successBlock = {
            goodsListData.value = it
        })
    }

    /**
     * The goodsId that was passed is posted instead of the server result, so the observer knows
     * which item changed. deactivateGoods does the same with unDressData.
     */
    fun useGoods(goodsId: Int) {
        activate(request = {
            userApi.useBackpackItem(goodsId)
        }, successBlock = {
            dressUpData.value = goodsId
        })
    }

    fun deactivateGoods(goodsId: Int) {
        activate(request = {
            userApi.deactivateBackpackItem(goodsId)
        }, successBlock = {
            unDressData.value = goodsId
        })
    }

    fun applyAgent(params: Map<String, Any>) {
        activate(request = {
            userApi.applyAgentManage(params)
        }, successBlock = {
            agencyApplyData.value = it
        }, isShowLoading = true)
    }

    /**
     * isFinishData becomes true on success and on failure alike, so its observers cannot tell the
     * two apart.
     */
    fun applyAgentInvitation(params: Map<String, Any>) {
        activate(request = {
            userApi.joinAgentInvitation(params)
        }, successBlock = {
            isFinishData.value = true

        }, failBlock = {
            isFinishData.value = true
        }, isShowLoading = true)
    }

    fun sendMail(mail: String) {
        activate(request = {
            userApi.sendMailCode(mail.trim())
        }, successBlock = {
            onMailSent(it)
        })
    }

    /**
     * Only success is signalled. A failed send writes nothing.
     */
    fun sendSms(phone: String, phoneRegion: String) {
        activate(request = {
            userApi.sendSmsCode(phone.trim(), phoneRegion.trim())
        }, successBlock = {
            sendSmsData.value = true
        })
    }

    /**
     * The login is saved to the feed ViewModel and then posted to loginInfoData. UserConfig is not
     * updated here, unlike in refreshToken.
     */
    fun loginSms(phone: String, code: String, phoneRegion: String) {
        val map = mapOf(
            "phone" to phone.trim(),
            "code" to code.trim(),
            "phoneRegion" to phoneRegion.trim(),
        )
        activate(request = {
            userApi.loginBySms(map)
        }, successBlock = {
            val feedViewModel = ApplicationBase.feedViewModel
            feedViewModel.saveLoginBean(it)
            loginInfoData.value = it
        }, failBlock = {
            netWorkExceptionData.value = true
        }, isShowLoading = true)
    }

    /**
     * The first argument is sent under the "mail" key. The result goes to loginBeanData rather
     * than loginInfoData, so mail-login screens must watch that field.
     */
    fun loginMail(phone: String, code: String) {
        val map = mapOf(
            "mail" to phone.trim(),
            "code" to code.trim(),
        )
        activate(request = {
            userApi.loginByMail(map)
        }, successBlock = {
            val feedViewModel = ApplicationBase.feedViewModel
            feedViewModel.saveLoginBean(it)
            loginBeanData.value = it
        }, failBlock = {
            netWorkExceptionData.value = true
        })

    }

    /**
     * Runs with no loading indicator.
     */
    fun inviteRelation(code: String) {
        activate(request = {
            userApi.getInvitationBindRelation(code)
        }, successBlock = {
            bindRelationData.value = it
        }, isShowLoading = false)
    }

    fun addBlock(blockId: Long) {
        activate(request = {
            userApi.blockUser(blockId)
        }, successBlock = {
            resultData.value = true
        })
    }

    fun cancelBlock(blockId: Long) {
        activate(request = {
            userApi.unblockUser(blockId)
        }, successBlock = {
            resultData.value = true
        })
    }

    /**
     * Success is shown through configData. An observer gets ("text", "join_agent_toast") if the
     * config fetch succeeds, or ("", "toLogin") if it fails.
     */
    fun joinAgent(userId: String) {
        activate(request = {
            userApi.joinAgentManage(userId)
        }, successBlock = {
            fetchSystemConfig("join_agent_toast")
        })
    }

    /**
     * The cancelAccount result is handed to DeleteAccountCallback, and no field in this class is
     * written.
     */
    fun deleteAccount() {
        activate(request = {
            userApi.cancelAccount()
        }, successBlock = {
            DeleteAccountCallback(it)
        }, isShowLoading = true)
    }

    fun saveFeedback(map: Map<String, Any>) {
        activate(request = {
            userApi.saveFeedback(map)
        }, successBlock = {
            submitInfoData.value = true
        })
    }

    fun faceRecognition(params: Map<String, Any>){
        activate(request = {
            userApi.faceRecognition(params)
        }, successBlock = {
            it?.requestType = "faceRecognition"
            faceDetectData.value = it
        })
    }

    fun createSecureCode() {
        activate(request = {
            userApi.existSecurityCode()
        }, successBlock = {
            it?.requestType = "createSecureCode"
            faceDetectData.value = it
        })
    }

    /**
     * page and size go to the server as given.
     */
    fun searchUsers(page: Int, size: Int, content: String) {
        activate(request = {
            userApi.searchUsers(page, size, content)
        }, successBlock = {
            searchData.value = it
        })
    }

    /**
     * The bean is tagged "faceToken" before it is posted, so faceDetectData observers can tell it
     * apart from the other face and secure-code results.
     */
    fun loadFaceToken() {
        activate(request = {
            userApi.getFaceBizToken()
        }, successBlock = {
            it?.requestType = "faceToken"
            faceDetectData.value = it
        }, failBlock = {
            networkExceptionData.value = true
        })
    }

    /**
     * uploadId is turned into a string so that every value in the map is a String.
     */
    fun uploadLog(uploadId: Int, logPath: String){
        val map = mapOf(
            "uploadId" to uploadId.toString(),
            "logPath" to logPath
        )
        activate(request = {
            userApi.uploadLog(map)
        }, successBlock = {
            onLogUploaded(it)
        })
    }

    private fun onSystemSwitchSuccess(it: LoginBean?) {
        UserViewModelSystemSwitchSuccess(it)
    }

    // activate hands its failures on as Exceptions.
    private fun onSystemSwitchError(ex: Throwable) {
        UserViewModelSystemSwitchError(ex as Exception)
    }

    private fun onMailSent(it: Any?) {

    }

    private fun onLogUploaded(it: Any?) {

    }





}
