/*
 * Shows each item of the speech manager's speak list as a pager page that holds only that item's
 * picture. The list is read once when the adapter is built, and both getCount and getView index
 * into that same reference. Each page is inflated once and then reused through a holder kept in
 * the view's tag.
 */
package com.calbedor.bj.zxs.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cns.nzmessengersnew.R
import com.dralenix.android.xinmeng.adapter.RecyclingPagerAdapter
import com.dralenix.android.xinmeng.api.entity.SpeakContentEntity
import com.dralenix.android.xinmeng.utils.TextSpeechManager

class SpeakControlAdapter(private val activity: Activity) : RecyclingPagerAdapter() {

    private val layoutInflater = LayoutInflater.from(activity)

    private val dataList = TextSpeechManager.getInstance().getSpeakList()
    /**
     * The same drawable is shown while the picture loads and when it fails, and both the source
     * and the resized images are cached on disk.
     */
    private val requestOptions =
        RequestOptions().placeholder(R.mipmap.default_pic_speak_control)
            .error(R.mipmap.default_pic_speak_control)
            .diskCacheStrategy(DiskCacheStrategy.ALL)


    override fun getCount(): Int = dataList.size

    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val holder: ViewHolder =
            if (null == convertView) {
                layoutInflater.inflate(R.layout.view_speak_control, container, false).run {
                    ViewHolder(this).apply {
                        this@run.tag= this
                    }
                }
            } else {
                // A reused view carries a ViewHolder because this adapter creates views only in
                // the inflate branch above, which sets the tag.
                convertView.tag as ViewHolder
            }

        val entity = dataList[position]

        Glide.with(activity)
            .applyDefaultRequestOptions(requestOptions)
            .load(entity.picture)
            .into(holder.convertView.findViewById(R.id.ivPoster))

        return holder.convertView
    }

    private class ViewHolder(val convertView: View)
}
