package com.hw.golocar.modules.register;

/**
 * Answer to an e-mail verify code request: an image code to show beside the input, when the host sends one.
 */
public class ImgCodeBean {
    private String img;

    public String getImg() {
        return img;
    }
}
