package moc.ytibeno.ing.football.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows one fragment of a list at a time in a container, keeping the others added but hidden. */
class FragmentTabAdapter @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val containerId: Int,
    defaultIndex: Int = -1
) {
    private var current = -1
    private var listener: ((Int) -> Unit)? = null

    init {
        if (defaultIndex >= 0) setCurrentFragment(defaultIndex)
    }

    fun setOnTabChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setCurrentFragment(index: Int) {
        if (index == current) return
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        if (current >= 0) transaction.hide(fragments[current])
        val fragment = fragments[index]
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        transaction.commitNowAllowingStateLoss()
        current = index
        listener?.invoke(index)
    }
}
