/*
 * Declares the callbacks a rotor record screen receives: the whole record bean, or an error.
 */
package moc.ytibeno.ing.football.mvp.red

import moc.ytibeno.ing.football.bean.RotorRecordBean

interface RotorRecordView {

    fun onRotorSuccess(data: RotorRecordBean)

    fun onError(code: Int, errorMsg: String)

}
