/*
 * Declares a presenter bound to RotorRecordView, adding nothing to BasePresenter.
 */
package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BasePresenter

class RotorRecordPresenter : BasePresenter<RotorRecordView>()
