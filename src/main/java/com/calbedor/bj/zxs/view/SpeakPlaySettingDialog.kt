/*
 * Lets the user pick the voice gender, the speech speed and whether sound may continue in the
 * background, and writes each change straight to the speech manager. The controls are first filled
 * from the manager's current values and only then given listeners, so opening the dialog does not
 * write those values back.
 */
package com.calbedor.bj.zxs.view

import android.content.Context
import android.view.View

import com.cns.nzmessengersnew.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dralenix.android.xinmeng.databinding.DialogPlaySettingBinding
import com.dralenix.android.xinmeng.utils.TextSpeechManager

class SpeakPlaySettingDialog(context: Context) : BottomSheetDialog(context) {

    init {
        val binding = DialogPlaySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.radioGroup.check(
            if (TextSpeechManager.getInstance().isMaleVoice())
                R.id.rbMale
            else
                R.id.rbFemale
        )
        binding.rangeBar.currentPosition = TextSpeechManager.getInstance().getSpeakSpeed()
        binding.switchBack.isChecked = TextSpeechManager.getInstance().allowBackgroundSound()

        binding.btnClose.setOnClickListener {
            this.dismiss()
        }

        // Any checked id other than rbMale passes false to setVoiceName.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            TextSpeechManager.getInstance().setVoiceName(checkedId == R.id.rbMale)
        }

        binding.rangeBar.setOnRangeBarListener {
            TextSpeechManager.getInstance().changeVoiceSpeed(it)
        }

        binding.switchBack.setOnCheckedChangeListener { _, isChecked ->
            TextSpeechManager.getInstance().setBackSound(
                isChecked
            )
        }
    }


    /**
     * The sheet is forced fully expanded each time the dialog starts, rather than opening at its
     * peek height.
     */
    override fun onStart() {
        val bottomSheet = findViewById<View>(androidx.navigation.ui.R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
