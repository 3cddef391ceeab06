package com.Altator.women.Fashiondress;

/**
 * Marker interface with no methods; AdjustAdapter keeps an instance as its listener.
 */
public interface Selectable {
}
