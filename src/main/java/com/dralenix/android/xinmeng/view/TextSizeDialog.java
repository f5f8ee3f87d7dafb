/*
 * Bottom dialog where the reader picks a text scale on a tick seek bar. The five positions 0, 25,
 * 50, 75 and 100 map to the factors 0.8, 0.9, 1.0, 1.3 and 1.6. On release, the chosen factor is
 * written to GlobalConfig's text size and saved under "text_size" through SPUtils. On open, the
 * current factor is mapped back to a position so the bar starts where the setting is.
 */
package com.dralenix.android.xinmeng.view;

import android.view.View;

import com.bilibili.magicasakura.manage.SkinCompatResources;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.SPUtils;

/**
 * @title :文字大小
 */
public class TextSizeDialog extends BaseBottomDialog {

    @Override
    public void bindView(View view) {
        TickSeekBar seekBar = view.findViewById(R.id.seek_bar);
        // Tick text and thumb colours are read from the skin resources of the current theme.
        seekBar.tickTextsColorStateList(SkinCompatResources.getColorStateList(view.getContext(), R.color.mycontenttextcolor_skin));
        seekBar.thumbColor(SkinCompatResources.getColor(view.getContext(), R.color.mainbackground_skin));
        seekBar.customTickTexts(getResources().getStringArray(R.array.text_size));
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                // Only release is handled, so dragging changes nothing until the finger lifts.
                int progress = seekBar.getProgress();
                // Starts from the current factor, so a position outside the five cases saves the
                // current value unchanged.
                float progressReal = GlobalConfig.getTextSize().getValue();
                switch (progress) {
                    case 0:
                        progressReal = 0.8f;
                        break;
                    case 25:
                        progressReal = 0.9f;
                        break;
                    case 50:
                        progressReal = 1.0f;
                        break;
                    case 75:
                        progressReal = 1.3f;
                        break;
                    case 100:
                        progressReal = 1.6f;
                        break;
                }
                GlobalConfig.getTextSize().setValue(progressReal);
                SPUtils.getInstance().put("text_size", progressReal);

            }
        });

        float progressReal = GlobalConfig.getTextSize().getValue();
        int progress = 0;
        // Compared with the same float literals the listener writes, so a saved value matches
        // exactly. Any other value starts the bar at 50, the 1.0 position.
        if (progressReal == 0.8f) {
            progress = 0;
        } else if (progressReal == 0.9f) {
            progress = 25;
        } else if (progressReal == 1.0f) {
            progress = 50;
        } else if (progressReal == 1.3f) {
            progress = 75;
        } else if (progressReal == 1.6f) {
            progress = 100;
        } else {
            progress = 50;
        }

        seekBar.setProgress(progress);

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dialog_change_text_size;
    }

}
