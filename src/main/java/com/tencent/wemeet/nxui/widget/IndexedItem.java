/*
 * Lets an implementer report its integer position and nothing else.
 */
package com.tencent.wemeet.nxui.widget;

interface IndexedItem {

    int getPosition();
}
