/*
 * Two-state check box drawn as an image: it shows one of two stored drawables and counts as
 * checked only while the shown drawable equals the checked one. Clicks toggle between the pair,
 * and setChecked sets the state directly. setButtonDrawable only stores a new pair, so the shown
 * image changes at the next click or setChecked call.
 */
package com.obrevo.ocau_mobile_verification_android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可设置选中/未选中状态图片的复选框
 */
public class ObreVoCheckBox extends AppCompatImageView {
    //选中状态图片
    private Drawable checkedDrawable;
    //未选中状态图片
    private Drawable uncheckDrawable;
    private ObreVoCheckBox(Context context) {
        super(context);
    }

    /**
     * Starts unchecked, and FIT_XY stretches either image to the view's bounds.
     */
    public ObreVoCheckBox(Context context, Drawable checkedDrawable, Drawable uncheckDrawable) {
        super(context);
        this.checkedDrawable = checkedDrawable;
        this.uncheckDrawable = uncheckDrawable;
        this.setImageDrawable(uncheckDrawable);
        this.setScaleType(ScaleType.FIT_XY);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any shown drawable other than the checked one counts as unchecked, so a click
                // from that state switches to the checked image.
                if (getDrawable().equals(getCheckedDrawable())) {
                    setImageDrawable(getUncheckDrawable());
                } else {
                    setImageDrawable(getCheckedDrawable());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        if (checked) {
            this.setImageDrawable(checkedDrawable);
        } else {
            this.setImageDrawable(uncheckDrawable);
        }
    }

    public boolean isChecked() {
        if (this.getDrawable().equals(checkedDrawable)) {
            return true;
        } else {
            return false;
        }
    }

    public void setButtonDrawable(Drawable checkedDrawable, Drawable uncheckDrawable) {
        this.checkedDrawable = checkedDrawable;
        this.uncheckDrawable = uncheckDrawable;
    }

    private Drawable getCheckedDrawable() {
        return checkedDrawable;
    }
    private Drawable getUncheckDrawable(){
        return uncheckDrawable;
    }
}
