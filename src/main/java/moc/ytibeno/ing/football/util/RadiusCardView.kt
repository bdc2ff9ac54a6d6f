package moc.ytibeno.ing.football.util

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class RadiusCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
