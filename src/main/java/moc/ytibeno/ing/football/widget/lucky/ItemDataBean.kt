package moc.ytibeno.ing.football.widget.lucky

/** A prize cell of the wheel: its name and picture. */
class ItemDataBean(val name: String, val image: String)
