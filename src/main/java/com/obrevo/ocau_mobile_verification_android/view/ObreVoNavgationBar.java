/*
 * Top navigation bar with a centered title and a back image on the left. The constructor sets the
 * bar's own params (full width, height from a dimension, aligned to the parent top) and
 * background, then adds both children with fixed ids. Public setters restyle the title, background
 * and back image. The size and margin setters edit the existing LayoutParams objects in place,
 * without requesting a new layout.
 */
package com.obrevo.ocau_mobile_verification_android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrevo.ocau_mobile_verification_android.R;

/**
 * 授权页面导航栏，包括标题和返回按钮
 */
public class ObreVoNavgationBar extends RelativeLayout {
    private TextView navTitleTextView;
    private ImageView navBackButton;

    /**
     * Layout first, so the bar has its params and id before its children are added.
     */
    public ObreVoNavgationBar(Context context) {
        super(context);
        setNavLayout(context);
        setNavTitle(context);
        setNavBackImage(context);
    }

    /**
     * 设置导航栏样式
     * @param context
     */
    private void setNavLayout(Context context) {
        Resources resources = getResources();
        int navBarHeight = (int) resources.getDimension(R.dimen.obrevo_nav_bar_height);
        // Height is taken from a dimension resource, in pixels; ALIGN_PARENT_TOP takes effect only
        // inside a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, navBarHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        setLayoutParams(lp);
        setBackgroundColor(resources.getColor(R.color.obrevo_nav_bg_color));
        // Fixed ids on the bar and its children let other code find them with findViewById.
        setId(R.id.obrevo_custom_navgation_bar_layout);
    }

    /**
     * 设置导航标题
     * @param context
     */
    private void setNavTitle(Context context) {
        navTitleTextView = new TextView(context);
        // Default title comes from the obrevo_nav_title string resource; setNavTitleText replaces
        // it.
        navTitleTextView.setText(R.string.obrevo_nav_title);
        Resources resources = getResources();
        float navTitleSize = resources.getDimension(R.dimen.obrevo_nav_title_size);
        // getDimension already returns pixels, so the size is not scaled a second time.
        navTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, navTitleSize);
        navTitleTextView.setTextColor(resources.getColor(R.color.obrevo_nav_title_color));
        navTitleTextView.setId(R.id.obrevo_custom_navgation_bar_title);
        RelativeLayout.LayoutParams navTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        navTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        navTitleTextView.setLayoutParams(navTitleParams);
        addView(navTitleTextView);
    }

    /**
     * 设置导航返回按钮样式
     * @param context
     */
    private void setNavBackImage(Context context) {
        navBackButton = new ImageView(context);
        navBackButton.setImageResource(R.drawable.obrevo_nav_back_image);
        Resources resources = getResources();
        int navBarHeight = (int) resources.getDimension(R.dimen.obrevo_nav_bar_height);
        // The back image is a square one third of the bar height, rounded down by integer
        // division: a 150 px bar gives 50 px and a 100 px bar gives 33 px.
        int imageViewSize = navBarHeight / 3;
        RelativeLayout.LayoutParams navBackParams = new RelativeLayout.LayoutParams(imageViewSize, imageViewSize);
        navBackParams.addRule(RelativeLayout.CENTER_VERTICAL);
        navBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Left margin comes from a dimension resource, in pixels.
        navBackParams.leftMargin = (int) resources.getDimension(R.dimen.obrevo_nav_back_left_margin);
        navBackButton.setLayoutParams(navBackParams);
        addView(navBackButton);
        navBackButton.setId(R.id.obrevo_custom_navgation_bar_back);
    }

    /**
     * 设置导航标题
     * @param navTitle
     */
    public void setNavTitleText(String navTitle) {
        navTitleTextView.setText(navTitle);
    }

    /**
     * 设置导航标题大小
     * @param type
     * @param size
     */
    public void setNavTitleSize(int type, float size) {
        // type is a TypedValue unit such as COMPLEX_UNIT_SP or COMPLEX_UNIT_PX.
        navTitleTextView.setTextSize(type, size);
    }

    /**
     * 设置导航标题颜色
     * @param titleColor
     */
    public void setNavTitleTextColor(int titleColor) {
        navTitleTextView.setTextColor(titleColor);
    }

    /**
     * 设置导航标题是否加粗
     * @param fakeBold
     */
    public void setNavTitleBold(boolean fakeBold) {
        navTitleTextView.getPaint().setFakeBoldText(fakeBold);
    }

    /**
     * 设置导航背景颜色
     * @param bgColor
     */
    public void setNavBackgroundColor(int bgColor) {
        this.setBackgroundColor(bgColor);
    }

    /**
     * 设置导航栏高度
     * @param height
     */
    public void setNavHeight(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // Throws ClassCastException if the bar's current params are no longer
        // RelativeLayout.LayoutParams, for example after a parent of another type replaced them.
        params.height = height;
    }

    /**
     * 设置导航返回按钮图片
     * @param drawable
     */
    public void setNavBackButtonDrawable(Drawable drawable) {
        // Drops the one-third square size so the back image takes the new drawable's own size.
        navBackButton.setImageDrawable(drawable);
        RelativeLayout.LayoutParams navBackParams = (RelativeLayout.LayoutParams) navBackButton.getLayoutParams();
        navBackParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        navBackParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 设置导航返回按钮高度
     * @param height
     */
    public void setNavBackButtonHeight(int height) {
        RelativeLayout.LayoutParams navBackParams = (RelativeLayout.LayoutParams) navBackButton.getLayoutParams();
        // Pixels; this overrides the square size from setNavBackImage or the WRAP_CONTENT set by
        // setNavBackButtonDrawable.
        navBackParams.height = height;
    }

    /**
     * 设置导航返回按钮宽度
     * @param width
     */
    public void setNavBackButtonWidth(int width) {
        RelativeLayout.LayoutParams navBackParams = (RelativeLayout.LayoutParams) navBackButton.getLayoutParams();
        navBackParams.width = width;
    }

    /**
     * 设置导航返回按钮左边距
     * @param leftMargins
     */
    public void setNavBackButtonLeftMargin(int leftMargins) {
        RelativeLayout.LayoutParams navBackParams = (RelativeLayout.LayoutParams) navBackButton.getLayoutParams();
        navBackParams.leftMargin = leftMargins;
    }

    /**
     * 设置导航返回按钮点击事件
     * @param onClickListener
     */
    public void setNavBackButtonOnClickListener(View.OnClickListener onClickListener) {
        // The listener is attached to the back image only, not to the whole bar.
        navBackButton.setClickable(true);
        navBackButton.setOnClickListener(onClickListener);
    }

}
