/*
 * Recovery model with no members beyond the base model contract.
 */
package com.altenix.mall.app.ui.start.updataPs

class ForgetPwLogic : ForgetPwContarct.Model {
}
