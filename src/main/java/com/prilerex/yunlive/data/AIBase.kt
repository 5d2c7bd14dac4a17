/*
 * Open base class that gives each subclass a mutable selected flag, initially false.
 */
package com.prilerex.yunlive.data

open class AIBase {
    var selected = false;
}
