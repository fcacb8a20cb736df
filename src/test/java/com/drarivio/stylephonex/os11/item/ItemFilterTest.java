/*
 * Checks that an ItemFilter returns the image name it was built with, starts not chosen, and
 * reports chosen after setChoose(true).
 */
package com.drarivio.stylephonex.os11.item;

import static org.junit.Assert.*;

import org.junit.Test;

public class ItemFilterTest {

    @Test
    public void startsUnchosenAndKeepsTheChoice() {
        ItemFilter itemFilter = new ItemFilter("filter_1");
        assertEquals("filter_1", itemFilter.getImage());
        assertFalse(itemFilter.isChoose());
        itemFilter.setChoose(true);
        assertTrue(itemFilter.isChoose());
    }
}
