/*
 * An empty class with no fields or methods, usable only as a type.
 */
package moc.ytibeno.ing.football.bean

class GoodsBean
