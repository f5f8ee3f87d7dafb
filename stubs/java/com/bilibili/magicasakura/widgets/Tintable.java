// Stands in for MagicaSakura's Tintable: a view or screen that re-applies its colours after a skin change.
package com.bilibili.magicasakura.widgets;

public interface Tintable {
    void tint();
}
