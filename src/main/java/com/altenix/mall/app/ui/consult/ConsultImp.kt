/*
 * Consult presenter with no behaviour beyond the inherited base presenter.
 */
package com.altenix.mall.app.ui.consult

class ConsultImp : ConsultContarct.Presenter() {

}
