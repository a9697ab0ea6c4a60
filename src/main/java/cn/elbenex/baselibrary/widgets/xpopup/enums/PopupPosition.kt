package cn.elbenex.baselibrary.widgets.xpopup.enums

/**
 * Where an attached popup goes relative to its anchor; without one it picks above or below by the room left.
 */
enum class PopupPosition {
    Bottom
}
