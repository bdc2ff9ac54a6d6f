/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package moc.ytibeno.ing.football.bean;

public class BlackIronTokenInfo_$$ExternalSynthetic0 {}
