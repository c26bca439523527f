package net.ixtenex.app.utils.printer;

public final class Ticket$$ExternalSyntheticBackport0 {
}
