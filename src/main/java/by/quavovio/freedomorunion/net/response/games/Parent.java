/*
 * Parent has the same JSON shape and accessors as Child and adds nothing of its own.
 */
package by.quavovio.freedomorunion.net.response.games;

public class Parent extends Child {
}
