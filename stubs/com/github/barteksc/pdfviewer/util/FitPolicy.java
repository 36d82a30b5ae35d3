// Stand-in for the PDF viewer's page fit policy.
package com.github.barteksc.pdfviewer.util;

/** How pages fit the view. */
public enum FitPolicy { WIDTH }
