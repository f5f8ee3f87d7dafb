package com.dralenix.android.xinmeng.delegate;

/** A main screen that MainViewFactory makes. */
public interface IMainView {
}
