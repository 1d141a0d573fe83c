/*
 * Stand-in for the XiaoMi ad SDK, not rebuilt: the view of a banner or full-screen ad, its title
 * over the whole view, which reports a tap, and a close button.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MMAdView {
    public static ViewGroup create(Context context, String title, View.OnClickListener onTap,
                                   View.OnClickListener onClose) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(onTap);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.BLACK);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(onClose);
        view.addView(close);
        return view;
    }
}
