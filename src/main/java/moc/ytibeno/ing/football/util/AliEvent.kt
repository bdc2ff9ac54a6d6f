package moc.ytibeno.ing.football.util

class AliEvent(val alipayOpenId: String?, val userId: String?)
