/*
 * Steps through a five-image guide: iV1 is shown at start, each tap hides one image and reveals
 * the next, and a tap on iV5 closes the dialog. The images advance only by these taps, so they
 * always appear in order from iV1 to iV5.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView

import moc.ytibeno.ing.football.R

class GlueShowDialog(context: Context) : BaseDialog(context) {
    /**
     * Only iV1 is set visible here; nothing in this class sets the starting visibility of iV2 to
     * iV5.
     */
    override fun initView(context: Context?) {
        findViewById<ImageView>(R.id.iV1).visibility = View.VISIBLE
    }

    // Each tap hides the current image and shows the next; the last one closes the dialog
    override fun initListener() {
        findViewById<ImageView>(R.id.iV1).setOnClickListener {
            findViewById<ImageView>(R.id.iV1).visibility = View.GONE
            findViewById<ImageView>(R.id.iV2).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iV2).setOnClickListener {
            findViewById<ImageView>(R.id.iV2).visibility = View.GONE
            findViewById<ImageView>(R.id.iV3).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iV3).setOnClickListener {
            findViewById<ImageView>(R.id.iV3).visibility = View.GONE
            findViewById<ImageView>(R.id.iV4).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iV4).setOnClickListener {
            findViewById<ImageView>(R.id.iV4).visibility = View.GONE
            findViewById<ImageView>(R.id.iV5).visibility = View.VISIBLE
        }
        // The dialog closes with iV5 still visible and the earlier images still hidden.
        findViewById<ImageView>(R.id.iV5).setOnClickListener {
            dismiss()
        }
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_show_glue
    }
}
