/*
 * List adapter that binds String items to item_consult_detail rows; convert leaves each row
 * exactly as inflated.
 */
package com.altenix.mall.app.ui.consult

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.altenix.mall.R

class ConsultAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_consult_detail){
    override fun convert(helper: BaseViewHolder, item: String?) {
    }

}
