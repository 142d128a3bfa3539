// Stand-in for BottomNavigationViewEx (com.ittianyu), which no registry here serves. The app only
// calls members of material's BottomNavigationView on it, so it adds nothing.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
