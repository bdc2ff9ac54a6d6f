/*
 * Receives taps from NavigationView; handling the more cell is optional.
 */
package moc.ytibeno.ing.football.widget.navigation

interface OnHomeBannerListener<T> {

    fun onHomeItemClicked(item: T)

    fun onHomeMore() {

    }
}
