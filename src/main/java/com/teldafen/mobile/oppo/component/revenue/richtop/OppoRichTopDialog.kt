/*
 * Shows a cancelable tips dialog for the rich-top area; its width is set from a screen fraction,
 * and its button closes it.
 */
package com.teldafen.mobile.oppo.component.revenue.richtop

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.teldafen.mobile.oppo.R
import com.yy.mobile.framework.R.style
import com.yy.mobile.util.ScreenUtil

class OppoRichTopDialog(context: Context) :
  Dialog(context, style.Dialog_Edit_Text) {

  init {
    setContentView(R.layout.op_dialog_richtop_tips)
    this.setCancelable(true)
    this.setCanceledOnTouchOutside(true)
    // window is non-null for a Dialog built with a context, so !! does not throw here.
    window!!.getAttributes().width =
      ScreenUtil.getInstance().percentWidth(0.8888889f)
    findViewById<TextView>(R.id.tv_iknow).setOnClickListener { dismiss() }
  }
}
