package com.renvenix.diagnose.module.diagnose.action;

public class TBoxAction {
}
