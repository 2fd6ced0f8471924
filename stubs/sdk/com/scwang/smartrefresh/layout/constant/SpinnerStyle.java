// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): how a header/footer moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves along with the content (the only style the stand-in draws). */
    Translate
}
