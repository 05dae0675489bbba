/*
 * Supplies the text that a marquee entry displays, through marqueeMessage.
 */
package com.obraro.ui.custom.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
