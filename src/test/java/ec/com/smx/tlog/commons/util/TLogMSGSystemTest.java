/*
 * Checks that TLogMSGSystem loggers write through log4j under their own names with the exception
 * attached, and that the level and the console flag come from the settings.
 */
package ec.com.smx.tlog.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class TLogMSGSystemTest {

	@Test
	public void cadaLoggerEscribeConSuNombreYLaExcepcion() {
		final List<LoggingEvent> eventos = new ArrayList<LoggingEvent>();
		AppenderSkeleton captura = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent evento) {
				eventos.add(evento);
			}

			@Override
			public boolean requiresLayout() {
				return false;
			}

			@Override
			public void close() {
			}
		};
		// Attached to the root logger, the capture sees the events of every logger that passes
		// them up; it is removed in finally so that later tests are not affected.
		Logger.getRootLogger().addAppender(captura);
		try {
			TLogMSGSystem archivos = TLogMSGSystem.getLogger(ArchivoUtil.class);
			TLogMSGSystem.getLogger(JournalUtil.class);
			IOException falla = new IOException("disco lleno");
			archivos.printError("no se pudo mover el archivo", falla);

			assertEquals(1, eventos.size());
			// The logger name is the class name without its leading ec.com.smx.tlog. part.
			assertEquals("commons.util.ArchivoUtil", eventos.get(0).getLoggerName());
			assertSame(falla, eventos.get(0).getThrowableInformation().getThrowable());
		} finally {
			Logger.getRootLogger().removeAppender(captura);
		}
	}

	@Test
	public void elNivelQuedaElDeLaConfiguracion() {
		// the base bundle sets tlog.activarLog=false
		TLogMSGSystem.getLogger(ArchivoUtil.class);
		assertEquals("ERROR", TLogMSGSystem.getNivel());

		// The console flag is static and shared by all tests, so its configured value is saved
		// here and put back whatever the assertion does.
		String configurado = TLogMSGSystem.getSBool();
		try {
			TLogMSGSystem.getLogger(ArchivoUtil.class, null);
			assertFalse(TLogMSGSystem.isSystemOutPrintEnable());
		} finally {
			TLogMSGSystem.setSBool(configurado);
		}
	}
}
