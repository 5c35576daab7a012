/*
 * Drives password recovery by phone through three server steps: request an SMS code, verify the
 * phone with that code, then reset the password. Taps on the send, confirm and two eye buttons all
 * go through onClick. The presenters call back into getMsdCode, checkPhone and updatePsd, and each
 * callback closes the loading dialog opened before its request. The phone field carries state
 * between steps, so checkPhone must follow checkPhonego. The reset uses the number read at confirm
 * time, not the one read at send time.
 */
package com.altenix.mall.app.ui.start.updataPs

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.altenix.mall.R
import com.altenix.mall.app.CommonModel
import com.altenix.mall.app.ui.checkphone.CheckPhonePresenter
import com.altenix.mall.app.ui.checkphone.CheckPhoneView
import com.altenix.mall.app.ui.checkphone.ChedkPhoneLogic
import com.altenix.mall.app.ui.code.CodeLogic
import com.altenix.mall.app.ui.code.CodePresenter
import com.altenix.mall.app.ui.start.UpdatePasLogic
import com.altenix.mall.app.ui.start.UpdatePasPresenter
import com.altenix.mall.app.ui.start.UpdatePasView
import com.altenix.mall.framework.Anticlockwise
import com.altenix.mall.framework.base.BaseActivity
import com.altenix.mall.framework.base.BaseView
import com.altenix.mall.framework.eventbus.EventBusManager
import com.altenix.mall.framework.eventbus.EventType
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_forget_pw.*

class ForgetPwActivity : BaseActivity<ForgetPwLogic, ForgetPwImp>(), ForgetPwContarct.View, CheckPhoneView, UpdatePasView,
    View.OnClickListener {
    // Shows password text in plain form; maskMethod masks it again.
    private lateinit var plainMethod: HideReturnsTransformationMethod
    // Set in onInitView. Both password fields share this and plainMethod, because getInstance
    // returns one shared instance of each.
    private lateinit var maskMethod: TransformationMethod
    // True while newPs shows plain text and flipped after each showO tap; twoVisible does the same
    // for newPsT.
    private var oneVisible: Boolean = false
    private var twoVisible: Boolean = false
    // Number with any leading plus removed. It is set on send, overwritten by checkPhonego and
    // then read by checkPhone for the reset request.
    private var phone: String = ""
    private var phoneCode: String = ""
    // Must finish before any tap, since onClick relies on the listeners and transformation methods
    // assigned here.
    override fun onInitView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.logTab)
            .statusBarColorTransformEnable(false)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .init()
        topBar.setBackgroundResource(R.color.logTab)
        initTitle("找回密码")
        mTvTitle.setTextColor(resources.getColor(R.color.white))
        showBack()
        mIvLeft1.setImageResource(R.drawable.white_left_back)
        retrtwo_huoqu.setOnClickListener(this)
        showO.setOnClickListener(this)
        showT.setOnClickListener(this)
        queren.setOnClickListener(this)
        plainMethod = HideReturnsTransformationMethod.getInstance()
        maskMethod = PasswordTransformationMethod.getInstance()
        retrtwo_huoqu.text = "发送验证码"
    }

    override fun getView(): BaseView<*> {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pw
    }

    override fun getMsdCode(code: String) {
        dialogOff()
        // Starts the resend countdown. The send button stays hidden until the Anticlockwise timer
        // reports completion.
        chronometer.initTime(1,0)
        chronometer.reStart()
        retrtwo_huoqu.visibility = View.GONE
        chronometer.visibility = View.VISIBLE
        chronometer.setOnTimeCompleteListener(object : Anticlockwise.OnTimeCompleteListener {
            // Brings back the send button with retry text so the user can ask for a fresh code.
            override fun onTimeComplete() {
                retrtwo_huoqu.visibility = View.VISIBLE
                chronometer.visibility = View.GONE
                retrtwo_huoqu.text = "重新获取"
            }
        })
    }

    override fun showErrorWithStatus(msg: String?) {
        dialogOff()
        showError(msg)
    }

    override fun onEvent() {
    }

    // Last step of the flow: posts changPSD through EventBusManager, then closes this screen.
    override fun updatePsd(response: CommonModel?) {
        dialogOff()
        showSuccess("修改成功")
        EventBusManager.post(EventType.changPSD)
        finish()
    }
    // Reads the phone from the field again, since it may have been edited after the code was sent.
    // For example, "+12345678901" is stored as "12345678901".
    private fun checkPhonego(code: String) {
        phone = proving_name.text.toString().trim()
        if (phone.substring(0, 1) == "+") phone = phone.substring(1, phone.length)
        dialogOn()
        // Builds a new presenter for each request and passes this activity twice. A successful
        // check arrives in checkPhone.
        CheckPhonePresenter(this, this, ChedkPhoneLogic()).checkPhone(phone, code, "change_pwd")
    }
    /**
     * 验证结果
     */
    override fun checkPhone(response: CommonModel?) {
        dialogOff()
        // Reads the code from its field again instead of taking it from checkPhonego, so an edit
        // made during the check changes what the reset sends.
        phoneCode = retrtwo_hint_yzm.text.toString().trim()
        val newPs = newPs.text.toString().trim()
        UpdatePasPresenter(this, this, UpdatePasLogic()).resetPsd(phone, newPs, phoneCode)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.retrtwo_huoqu -> {
                // Only the trimmed length is checked. An entry such as "+1234567890" (11
                // characters) passes, and sendCode later cuts it to ten digits.
                val sequence = proving_name.text.trim()
                if (sequence.length != 11) {
                    Toasty.normal(this, "手机号码有误！").show()
                    return
                }
                phone = sequence.toString()
                // getMsdCode closes this dialog once the code request succeeds.
                dialogOn()
                sendCode()
            }
            R.id.queren -> {
                // ForgetPwImp decides the check order and has already shown the error when it
                // returns false, so a failure needs no further handling here.
                val valid = mPresenter.compareData(
                    proving_name.text.toString(),
                    newPs.text.toString(),
                    newPsT.text.toString()
                )
                if (valid) checkPhonego(retrtwo_hint_yzm.text.toString().trim())
            }

            R.id.showO -> {
                // Switches to plain text when the field is masked and back to masked when it is
                // plain; the flag flips after the swap.
                if (!oneVisible){
                    newPs.transformationMethod = plainMethod
                } else {
                    newPs.transformationMethod = maskMethod
                }
                oneVisible = !oneVisible
            }
            R.id.showT -> {
                if (!twoVisible){
                    newPsT.transformationMethod = plainMethod
                } else {
                    newPsT.transformationMethod = maskMethod
                }
                twoVisible = !twoVisible
            }
        }
    }
    // Reached only after the 11-character check, so phone is non-empty and substring(0, 1) is in
    // range.
    private fun sendCode() {
        if (phone.substring(0, 1) == "+") {
            Log.e("oldPhone", phone)
            phone = phone.substring(1, phone.length)
            Log.e("newPhone", phone)
        }
        // A successful code request returns through getMsdCode.
        CodePresenter(this, this, CodeLogic()).getMsgCode(phone, "3")
    }
}
