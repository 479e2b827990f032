package com.miteno.myaboutlibrary

/**
 * Entry point of the about library: keeps the callback that the about screen's "Show intro" entry
 * runs.
 */
object MyAboutLibrary {

    fun interface ShowIntroCallback {
        fun showIntro()
    }

    /**
     * Null until init is called. Only init can set it.
     */
    internal var showIntroCallback: ShowIntroCallback? = null
        private set

    /**
     * Lets Java call MyAboutLibrary.init directly.
     */
    @JvmStatic
    fun init(callback: ShowIntroCallback) {
        showIntroCallback = callback
    }
}
