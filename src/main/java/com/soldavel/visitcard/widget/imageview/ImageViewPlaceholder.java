/*
 * Empty package-private class that declares no fields or methods.
 */
package com.soldavel.visitcard.widget.imageview;

class ImageViewPlaceholder {}
