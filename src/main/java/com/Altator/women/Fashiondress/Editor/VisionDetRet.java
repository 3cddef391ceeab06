/*
 * Empty final class with no fields or methods.
 */
package com.Altator.women.Fashiondress.Editor;

public final class VisionDetRet {
}
