/*
 * Checks the recovery form before any server call. The checks run in a fixed order and stop at the
 * first failure, which is reported once through mView. For example, matching passwords "abc12"
 * pass both empty checks but fail the minimum-length check.
 */
package com.altenix.mall.app.ui.start.updataPs

class ForgetPwImp : ForgetPwContarct.Presenter() {

    override fun compareData(phone: String, ps: String, psT: String): Boolean {
        var flag = true
        if (phone.length != 11) {
            flag = false
            mView.showErrorWithStatus("手机号码错误！")
        } else if (ps.isEmpty()) {
            flag = false
            mView.showErrorWithStatus("请输入密码")
        } else if (psT.isEmpty()) {
            flag = false
            mView.showErrorWithStatus("请确认密码")
        } else if (ps.length < 6 || psT.length < 6) {

            flag = false
            mView.showErrorWithStatus("密码不符合要求，请输入密码6到20字母,数字或特殊符号(!@#\$%&.)组合")
        } else if (ps != psT) {
            flag = false
            mView.showErrorWithStatus("两次密码不一致,重新输入")

        }
        // True only when the form passed every check, so the caller can start verification.
        return flag
    }
}
