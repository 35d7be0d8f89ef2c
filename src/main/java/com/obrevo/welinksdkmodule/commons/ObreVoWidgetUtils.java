/*
 * Builds Android Button, TextView and ImageView objects from fastjson JSONObject style
 * descriptions, applying each property only when its key is present. All three builders finish by
 * calling widgetLayoutParma, which yields RelativeLayout.LayoutParams, so the views suit a
 * RelativeLayout parent. Colors pass through UIUtils.ColorHexStringHandle then Color.parseColor,
 * and sizes are converted from rpx through UIUtils. The button and image builders take a
 * WXSDKInstance because asset drawables are loaded through it, while the text builder needs only a
 * Context.
 */
package com.obrevo.welinksdkmodule.commons;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;

public class ObreVoWidgetUtils {


    /**
     * Properties are applied in order, so when both bgColor and bgImgPath are present the later
     * setBackground replaces the color background and only the image shows.
     */
    public static Button configButton(JSONObject button, String keyButton, WXSDKInstance mWXSDKInstance) {
        Context mContext = mWXSDKInstance.getContext();
        Button newButton = new Button(mContext);

        //文字：按钮或文本
        if (button.containsKey(ObreVoAuthTheme.text)) {
            newButton.setText(button.getString(ObreVoAuthTheme.text));
        }
        //文字颜色：按钮或文本
        if (button.containsKey(ObreVoAuthTheme.textColor)) {
            // Color.parseColor throws IllegalArgumentException if the processed string is not a
            // recognized color, which aborts building the button.
            newButton.setTextColor(Color.parseColor(UIUtils.ColorHexStringHandle(button.getString(ObreVoAuthTheme.textColor))));
        }
        //文字大小
        if (button.containsKey(ObreVoAuthTheme.textSize)) {
            // TextView.setTextSize(float) interprets its argument as sp, so the rpx value
            // converted to dp is applied as an sp number.
            newButton.setTextSize(UIUtils.rpx2dp(button.getFloatValue(ObreVoAuthTheme.textSize), mContext));
        }

        // 背景颜色：按钮
        if (button.containsKey(ObreVoAuthTheme.backgroundColor)) {
            newButton.setBackgroundColor(Color.parseColor(UIUtils.ColorHexStringHandle(button.getString(ObreVoAuthTheme.backgroundColor))));
        }

        // 背景 图片
        if (button.containsKey(ObreVoAuthTheme.backgroundImg)) {
            newButton.setBackground(UIUtils.getAssetsDrawable(button.getString(ObreVoAuthTheme.backgroundImg), mWXSDKInstance));
        }

        // Layout params are set last and come entirely from the same JSON object, so size, margins
        // and alignment share its keys.
        newButton.setLayoutParams(widgetLayoutParma(button, mContext));

        return newButton;
    }

    /**
     * Both dimensions start as WRAP_CONTENT and margins as zero; any key that is absent leaves
     * that default in place, so an empty object gives a wrap-content view with no margins or
     * rules.
     */
    public static RelativeLayout.LayoutParams widgetLayoutParma(JSONObject widget, Context mContext) {
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // 宽度
        if (widget.containsKey(ObreVoAuthTheme.width)) {
            mLayoutParams.width = (int) UIUtils.rpx2px((int) widget.getFloatValue(ObreVoAuthTheme.width), mContext);
        }
        // 高度
        if (widget.containsKey(ObreVoAuthTheme.height)) {
            // Height is read with getIntValue, so a fractional rpx height is truncated before
            // conversion, like width above.
            mLayoutParams.height = (int) UIUtils.rpx2px(widget.getIntValue(ObreVoAuthTheme.height), mContext);
        }

        // Left Margin
        if (widget.containsKey(ObreVoAuthTheme.margins_left)) {
            // Margins stay floats until after conversion and only the pixel result is truncated,
            // so they keep more precision than width and height.
            mLayoutParams.leftMargin = (int) UIUtils.rpx2px(widget.getFloatValue(ObreVoAuthTheme.margins_left), mContext);
        }

        // Top Margin
        if (widget.containsKey(ObreVoAuthTheme.margins_top)) {
            mLayoutParams.topMargin = (int) UIUtils.rpx2px(widget.getFloatValue(ObreVoAuthTheme.margins_top), mContext);
        }

        // Right Margin
        if (widget.containsKey(ObreVoAuthTheme.margins_right)) {
            mLayoutParams.rightMargin = (int) UIUtils.rpx2px(widget.getFloatValue(ObreVoAuthTheme.margins_right), mContext);
        }

        // Bottom Margin
        if (widget.containsKey(ObreVoAuthTheme.margins_bottom)) {
            mLayoutParams.bottomMargin = (int) UIUtils.rpx2px(widget.getFloatValue(ObreVoAuthTheme.margins_bottom), mContext);
        }

        // 对齐规则：align 为 RelativeLayout 的规则值
        if (widget.containsKey(ObreVoAuthTheme.align)) {
            // Only one rule can be set this way because align holds a single int; for example
            // CENTER_IN_PARENT (13) centers the view in its RelativeLayout parent.
            mLayoutParams.addRule(widget.getIntValue(ObreVoAuthTheme.align), RelativeLayout.TRUE);
        }

        return mLayoutParams;
    }

    /**
     * Unlike the button and image builders, this one has no bgImgPath handling and needs only a
     * Context.
     */
    public static TextView configTextView(JSONObject textView, Context mContext) {

        // Logs the whole JSON object through its string form on each call while the ObreVoLog
        // switch is on.
        ObreVoLog.i("text View:" + textView);
        TextView newTextView = new TextView(mContext);
        //文字：按钮或文本
        if (textView.containsKey(ObreVoAuthTheme.text)) {
            newTextView.setText(textView.getString(ObreVoAuthTheme.text));
        }
        //文字颜色：按钮或文本
        if (textView.containsKey(ObreVoAuthTheme.textColor)) {
            newTextView.setTextColor(Color.parseColor(UIUtils.ColorHexStringHandle(textView.getString(ObreVoAuthTheme.textColor))));
        }
        //文字大小
        if (textView.containsKey(ObreVoAuthTheme.textSize)) {
            newTextView.setTextSize(UIUtils.rpx2dp(textView.getFloatValue(ObreVoAuthTheme.textSize), mContext));
        }

        // 背景颜色：文本
        if (textView.containsKey(ObreVoAuthTheme.backgroundColor)) {
            newTextView.setBackgroundColor(Color.parseColor(UIUtils.ColorHexStringHandle(textView.getString(ObreVoAuthTheme.backgroundColor))));
        }

        newTextView.setLayoutParams(widgetLayoutParma(textView, mContext));

        return newTextView;
    }

    /**
     * The image is set as the view background rather than as its image content, so it is drawn
     * over the view bounds instead of through an ImageView scale type.
     */
    public static ImageView configImageView(JSONObject imageView, String id, WXSDKInstance mWXSDKInstance) {
        Context mContext = mWXSDKInstance.getContext();

        ImageView newImageView = new ImageView(mContext);
        // 背景 图片
        if (imageView.containsKey(ObreVoAuthTheme.backgroundImg)) {
            newImageView.setBackground(UIUtils.getAssetsDrawable(imageView.getString(ObreVoAuthTheme.backgroundImg), mWXSDKInstance));
        }

        newImageView.setLayoutParams(widgetLayoutParma(imageView, mContext));

        return newImageView;
    }
}
