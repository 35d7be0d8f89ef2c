/*
 * Privacy agreement row: an ObreVoCheckBox at the top left and a text view to its right that
 * stretches to the right edge. The constructor sizes the box from its unchecked drawable, adds the
 * text, then centers the box on the first text line. That alignment is recomputed after the text
 * or its size changes. setResponderRect moves both children down and installs a TouchDelegate that
 * enlarges the box's tap area. The top and bottom margin setters anchor the row to the top or
 * bottom of its parent and expect its params to already be RelativeLayout.LayoutParams.
 */
package com.obrevo.ocau_mobile_verification_android.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.R;
import com.obrevo.ocau_mobile_verification_android.util.DeviceUtil;

public class ObreVoPrivacyField extends RelativeLayout {
    private TextView privacyTextView;
    private ObreVoCheckBox checkBox;

    public ObreVoPrivacyField(Context context) {
        super(context);
        setId(R.id.obrevo_custom_body_privacy_layout);
        initCheckBox(context);
        initPrivacyTextView(context);
        fixCheckBoxLayout();
    }

    /**
     * 初始化复选按钮
     */
    private void initCheckBox(Context context) {
        Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.umcsdk_check_image);
        Drawable uncheckDrawable = context.getResources().getDrawable(R.drawable.umcsdk_uncheck_image);
        checkBox = new ObreVoCheckBox(context, checkedDrawable, uncheckDrawable);
        checkBox.setId(R.id.obrevo_custom_body_privacy_check_box);
        // The box takes the unchecked image's intrinsic size; a drawable without one reports -1,
        // which the params read as MATCH_PARENT.
        int width = uncheckDrawable.getIntrinsicWidth();
        int height = uncheckDrawable.getIntrinsicHeight();
        checkBox.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        this.addView(checkBox);
    }

    /**
     * 初始化隐私协议文本框
     *
     * @param c
     */
    private void initPrivacyTextView(Context c) {
        privacyTextView = new TextView(c);
        // getDimension already returns pixels, so the size is applied as PX.
        privacyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimension(R.dimen.obrevo_privacy_text_size));
        privacyTextView.setId(R.id.obrevo_custom_body_privacy_text_view);
        LayoutParams privacyTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        privacyTextLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        privacyTextLayoutParams.addRule(ALIGN_PARENT_TOP);
        // RIGHT_OF depends on the check box id set in initCheckBox, which is why the box is
        // created first.
        privacyTextLayoutParams.addRule(RIGHT_OF, R.id.obrevo_custom_body_privacy_check_box);
        // A 5 dp gap between the box and the text, converted to pixels.
        privacyTextLayoutParams.leftMargin = DeviceUtil.dpToPx(c, 5);
        privacyTextView.setLayoutParams(privacyTextLayoutParams);
        this.addView(privacyTextView);
    }

    /**
     * 调整复选框位置
     */
    private void fixCheckBoxLayout() {
        // Recomputes the check box top margin, keeping the text's top margin that setResponderRect
        // set, so the box stays level with the first line.
        Paint.FontMetrics fontMetrics = privacyTextView.getPaint().getFontMetrics();
        RelativeLayout.LayoutParams checkBoxLayoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
        int checkBoxHeight = checkBoxLayoutParams.height;
        // FontMetrics.top is negative (above the baseline) and bottom is positive. For top -38,
        // bottom 10 and a 30 px box, fontHeight is 48 and the box offset is (int)18 / 2 = 9 px; a
        // box taller than the line gets a negative offset.
        float fontHeight = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
        RelativeLayout.LayoutParams privacyTextLayoutParams = (RelativeLayout.LayoutParams) privacyTextView.getLayoutParams();
        checkBoxLayoutParams.topMargin = (int) (fontHeight - checkBoxHeight) / 2 + privacyTextLayoutParams.topMargin;
    }

    /**
     * 设置隐私条款Text
     */
    public void setPrivacyContent(SpannableString privacyContent) {
        // The mask is set before setText because TextView applies auto-linking when text is set.
        // LinkMovementMethod makes the links and clickable spans respond to taps.
        privacyTextView.setAutoLinkMask(Linkify.WEB_URLS);
        privacyTextView.setText(privacyContent);
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        fixCheckBoxLayout();
    }

    /**
     * 设置隐私条款非链接文本颜色
     */
    public void setPrivacyBaseColor(int baseColor) {
        privacyTextView.setTextColor(baseColor);
    }

    /**
     * 设置隐私条款链接文本颜色
     */
    public void setPrivacyLinkColor(int linkColor) {
        privacyTextView.setLinkTextColor(linkColor);
    }

    /**
     * 设置隐私条款字体大小
     */
    public void setPrivacyTextSize(float textSize) {
        // Unlike the constructor's PX size, this takes sp. The box is realigned because the line
        // height changed.
        privacyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        fixCheckBoxLayout();
    }

    /**
     * 设置隐私条款左边空间
     */
    public void setLeftMargin(int leftMargin) {
        RelativeLayout.LayoutParams checkBoxLayoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
        // The text follows the box through its RIGHT_OF rule.
        checkBoxLayoutParams.leftMargin = leftMargin;
    }

    /**
     * 设置隐私条款右边空间
     */
    public void setRightMargin(int rightMargin) {
        RelativeLayout.LayoutParams privacyTextLayoutParams = (RelativeLayout.LayoutParams) privacyTextView.getLayoutParams();
        privacyTextLayoutParams.rightMargin = rightMargin;
    }

    /**
     * 设置隐私条款上边空间
     */
    public void setTopMargin(int topMargin) {
        RelativeLayout.LayoutParams privacyFieldLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Passing 0 clears the bottom anchor, so the row is anchored to the top.
        privacyFieldLayoutParams.addRule(ALIGN_PARENT_BOTTOM, 0);
        privacyFieldLayoutParams.addRule(ALIGN_PARENT_TOP);
        RelativeLayout.LayoutParams privacyTextLayoutParams = (RelativeLayout.LayoutParams) privacyTextView.getLayoutParams();
        // The text's own top margin from setResponderRect is subtracted so the text starts exactly
        // topMargin below the parent: a request of 100 with a responder top of 20 gives a row
        // margin of 80.
        privacyFieldLayoutParams.topMargin = topMargin - privacyTextLayoutParams.topMargin;
    }

    /**
     * 设置隐私条款下边空间
     */
    public void setBottomMargin(int bottomMargin) {
        RelativeLayout.LayoutParams privacyFieldLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Clears the top anchor so the row sits at the parent's bottom; the margin is used
        // unchanged.
        privacyFieldLayoutParams.addRule(ALIGN_PARENT_TOP, 0);
        privacyFieldLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        privacyFieldLayoutParams.bottomMargin = bottomMargin;
    }

    /***
     * 设置CheckBox响应范围
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setResponderRect(final int left, final int top, final int right, final int bottom) {
        RelativeLayout.LayoutParams privacyTextLayoutParams = (RelativeLayout.LayoutParams) privacyTextView.getLayoutParams();
        // Pushes the text and the box down by top so the enlarged touch area above the box still
        // falls inside this layout. The box moves only by the change, so a second call does not
        // add the offset twice.
        int oldTop = privacyTextLayoutParams.topMargin;
        privacyTextLayoutParams.topMargin = top;
        RelativeLayout.LayoutParams checkBoxLayoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
        checkBoxLayoutParams.topMargin += top - oldTop;
        // Deferred to the UI message queue so the hit rect is read after the box has been
        // positioned, not at call time.
        post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                checkBox.getHitRect(rect);
                // Each side is pushed out by its own amount: a hit rect (0,20,40,60) with left 10,
                // top 20, right 10, bottom 10 becomes (-10,0,50,70). A view holds one
                // TouchDelegate, so a later call replaces this one.
                rect.top -= top;
                rect.left -= left;
                rect.bottom += bottom;
                rect.right += right;
                setTouchDelegate(new TouchDelegate(rect, checkBox));
            }
        });
    }

    public void setCheckBoxButtonDrawable(Drawable checkDrawable, Drawable unCheckDrawable) {
        // Stores the new pair only; the shown image changes at the next toggle or setChecked.
        checkBox.setButtonDrawable(checkDrawable, unCheckDrawable);
    }

    /**
     * 设置复选按钮宽度,type为0时按像素，否则按dp换算
     */
    public void setCheckBoxWidth(int type, float size) {
        int width;
        // COMPLEX_UNIT_PX is 0. Every other unit, including SP, is converted as dp.
        if (type == TypedValue.COMPLEX_UNIT_PX) {
            width = (int) size;
        } else {
            width = DeviceUtil.dpToPx(getContext(), size);
        }
        RelativeLayout.LayoutParams checkBoxLayoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
        checkBoxLayoutParams.width = width;
    }

    /**
     * 设置复选按钮高度,type为0时按像素，否则按dp换算
     */
    public void setCheckBoxHeight(int type, float size) {
        int height;
        if (type == TypedValue.COMPLEX_UNIT_PX) {
            height = (int) size;
        } else {
            height = DeviceUtil.dpToPx(getContext(), size);
        }
        RelativeLayout.LayoutParams checkBoxLayoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
        checkBoxLayoutParams.height = height;
    }

    /**
     * 设置复选框是否隐藏，隐藏时默认勾选
     */
    public void setCheckBoxHidden(boolean hidden) {
        // Passing false changes nothing, so a hidden box is not shown again. Hiding keeps the box
        // checked, so the login button's check passes.
        if (hidden) {
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setChecked(true);
            RelativeLayout.LayoutParams privacyTextLayoutParams = (RelativeLayout.LayoutParams) privacyTextView.getLayoutParams();
            privacyTextLayoutParams.leftMargin = 0;
            // The text shifts to the box's left edge and drops its 5 dp gap, taking the invisible
            // box's place.
            privacyTextLayoutParams.addRule(ALIGN_LEFT, R.id.obrevo_custom_body_privacy_check_box);
        }
    }

    /**
     * 设置勾选状态
     *
     * @param checked
     */
    public void setCheckBoxState(boolean checked) {
        checkBox.setChecked(checked);
    }
}
