/*
 * Describes one privacy-consent event, filled through the chained with* setters because most
 * fields have private setters. It is sent either at once with report(account) or queued with
 * submit() until AgreeManager learns the account. time is fixed when the object is constructed,
 * not when it is sent, and AgreeManager.saveRecord overwrites orgId, userId and userType.
 */
package app.agreement

class AgreeRecord {
    /**
     * 隐私同意和申请类型
     */
    var policyType: String = ""
        private set

    /**
     * 当前同意情况详细描述
     */
    var info: String = ""
        private set

    /**
     * 当前动作类型
     */
    var action: Int = 0
        private set

    /**
     * 隐私协议版本
     */
    var version: String = ""
        private set

    /**
     * 当前隐私申请页面
     */
    var page: String = ""
        private set

    /**
     * 额外信息
     */
    val exinfo: HashMap<String, String> = HashMap()

    /**
     * 基本信息-本地注入（不需要初始化）    所属组织id
     */
    var orgId: String? = null

    /**
     * 基本信息-本地注入（不需要初始化）    用户ID
     */
    var userId: String? = null

    /**
     * 基本信息-本地注入（不需要初始化）    用户类型
     */
    var userType: Int = 0

    /**
     * 当前时间戳
     */
    var time: Long = System.currentTimeMillis()
        private set

    /**
     * 当前动作类型
     */
    fun withAction(action: Int) = this.also {
        it.action = action
    }

    /**
     * 当前隐私申请页面
     */
    fun withPage(curPage: String) = this.also {
        it.page = curPage
    }

    /**
     * 当前同意情况详细描述
     */
    fun withInfo(info: String) = this.also {
        it.info = info
    }

    /**
     * 隐私同意和申请类型
     */
    fun withPolicyType(type: String) = this.also {
        it.policyType = type
    }

    /**
     * 隐私协议版本
     */
    fun withVersion(version: String) = this.also {
        it.version = version
    }

    /**
     * Sends the record now and also runs the version check for the same account.
     */
    fun report(account: String) {
        AgreeManager.saveRecord(account, this)
        AgreeManager.scheduleVersionCheck(account)
    }

    /**
     * Stores the record without an account; it is reported only when
     * AgreeManager.onAccountSwitched runs.
     */
    fun submit() {
        AgreeManager.addRecord(this)
    }

    companion object
}
