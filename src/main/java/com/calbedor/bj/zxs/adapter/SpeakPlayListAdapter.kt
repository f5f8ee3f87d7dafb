/*
 * Lists the speech manager's speak items as rows showing a title and a play indicator, and starts
 * playback when a row is tapped. The adapter starts from the manager's list, so rows keep that
 * list's order and a row position can be passed back to the manager as a play-list index. Each
 * bind reads the manager's current item and speaking state, so callers redraw rows by notifying
 * the adapter when those change.
 */
package com.calbedor.bj.zxs.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cns.nzmessengersnew.R
import com.dralenix.android.xinmeng.api.entity.SpeakContentEntity
import com.dralenix.android.xinmeng.api.entity.SpeakState
import com.dralenix.android.xinmeng.utils.TextSpeechManager
import com.dralenix.android.xinmeng.view.BarChartView

class SpeakPlayListAdapter(context: Context) :
    BaseQuickAdapter<SpeakContentEntity, SpeakPlayListAdapter.MyViewHolder>(R.layout.item_play_list),
    LoadMoreModule, DraggableModule {

    private val activeColor = context.resources.getColor(R.color.speak_control_active_color)
    private val inactiveColor = context.resources.getColor(R.color.white)

    init {
        setNewInstance(TextSpeechManager.getInstance().getSpeakList())
    }

    class MyViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun convert(holder: MyViewHolder, item: SpeakContentEntity) {
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        setPlayState(holder, item)

        /**
         * Tapping the row that is already speaking does nothing. Any other row asks the manager to
         * speak from that row's absolute adapter position.
         */
        holder.itemView.setOnClickListener {
            if (TextSpeechManager.getInstance().isSpeaking(item.id).not()) {
                TextSpeechManager.getInstance()
                    .startSpeakInPlayList(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Both branches set the bar animation, the stop icon and the title color, so a recycled row
     * never keeps another item's active look. The bars move only while the state is SPEAKING, so a
     * current item in any other state shows bars that stay still.
     */
    private fun setPlayState(holder: BaseViewHolder, item: SpeakContentEntity) {
        if (TextSpeechManager.getInstance().isSpeaking(item.id)) {
            if (SpeakState.SPEAKING == TextSpeechManager.getInstance().getCurrentSpeakState().value)
                holder.getView<BarChartView>(R.id.animPlay).start()
            else
                holder.getView<BarChartView>(R.id.animPlay).stop()
            holder.getView<BarChartView>(R.id.animPlay).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.ivStop).visibility = View.GONE
            holder.getView<TextView>(R.id.tvTitle).setTextColor(activeColor)
        } else {
            holder.getView<BarChartView>(R.id.animPlay).stop()
            holder.setVisible(R.id.animPlay, false)
                .setVisible(R.id.ivStop, true)
                .setTextColor(R.id.tvTitle, inactiveColor)
        }
    }
}
