/*
 * Shows the speech play list in an expanded bottom sheet and keeps it in step with the speech
 * manager. The dialog is its own lifecycle owner: it becomes STARTED when attached to the window
 * and stops when detached, so its two LiveData observers redraw the list only while it is on
 * screen. It is marked DESTROYED when the host activity is destroyed, which lets LiveData drop
 * those observers. Scrolling to the end asks the manager to fetch more items from the network.
 */
package com.calbedor.bj.zxs.view

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calbedor.bj.zxs.adapter.SpeakPlayListAdapter
import com.dralenix.android.xinmeng.api.HttpCallback
import com.dralenix.android.xinmeng.api.entity.SpeakContentEntity
import com.dralenix.android.xinmeng.databinding.DialogPlayListBinding
import com.dralenix.android.xinmeng.utils.TextSpeechManager

class SpeakPlayListDialog(context: AppCompatActivity) : BottomSheetDialog(context), LifecycleOwner {

    internal val playListAdapter = SpeakPlayListAdapter(context)

    /**
     * This must stay declared before the init block, which passes this dialog to observe. Declared
     * after it, the registry would still be null when getLifecycle is called.
     */
    private val mRegister = LifecycleRegistry(this)

    init {
        val binding = DialogPlayListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            this.dismiss()
        }

        binding.rcvPlayList.layoutManager = LinearLayoutManager(context)
        binding.rcvPlayList.adapter = initAdapter()

        playListAdapter.setNewInstance(TextSpeechManager.getInstance().getSpeakList())

        TextSpeechManager.getInstance().getCurrentSpeakState().observe(this, {
            playListAdapter.notifyDataSetChanged()
        })

        TextSpeechManager.getInstance().getSpeakData().observe(this, {
            playListAdapter.notifyDataSetChanged()
        })


        context.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    this@SpeakPlayListDialog.onDestroy()
                }
                else -> {}
            }
        })
    }

    private fun initAdapter(): SpeakPlayListAdapter {
        playListAdapter.loadMoreModule.setOnLoadMoreListener {
            TextSpeechManager.getInstance().getPlayListFromNet(object : HttpCallback<List<SpeakContentEntity>> {
                override fun onError(errMsg: String?) {
                   playListAdapter.loadMoreModule.loadMoreFail()
                }
                // For example, if the fetch returns 10 rows and the shared list now holds 30, rows
                // 20 to 29 are reported as inserted. An empty result marks the list as having no
                // more pages.
                override fun onSuccess(data: List<SpeakContentEntity>) {
                    if (data.isEmpty())
                        playListAdapter.loadMoreModule.loadMoreEnd()
                    else {
                        // The rows are already in the manager's list, which this adapter holds.
                        playListAdapter.notifyItemRangeInserted(playListAdapter.data.size - data.size, data.size)
                        playListAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            })
        }
        return playListAdapter
    }

    override fun onStart() {
        val bottomSheet = findViewById<View>(androidx.navigation.ui.R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRegister.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ON_STOP moves the registry back to CREATED, which makes the observers inactive until the
        // dialog is attached again.
        mRegister.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onDestroy() {
        mRegister.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle {
        return mRegister
    }
}
