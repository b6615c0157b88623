/*
 * Enumerates four kinds of action: import, export, counting and finding stock.
 */
package com.ixvavo.eltrm

enum class ActionType {
    IMPORT, EXPORT, COUNTING, FINDSTOCK
}
