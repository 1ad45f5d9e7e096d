/*
 * Empty package-private class with no members or behaviour.
 */
package com.braviria.techiapplib;

class PlaceholderClass {}
