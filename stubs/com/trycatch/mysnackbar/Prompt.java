// Stand-in for TSnackbar (com.trycatch.mysnackbar, not served): the kind of a snack message.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS,
    WARNING,
    ERROR
}
