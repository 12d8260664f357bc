<?xml version="1.0" encoding="UTF-8"?>
<!--
  Invoice template: renders the invoice XML made by JournalUtil.registroJournalToXml
  (/journal/registros/registro and /journal/cabecera) as XHTML: issuer lines, invoice number
  ($factura), date, customer ($cliente, else the journal's), RUC ($rucComprador, else the
  journal's), the items (code, description, quantity, unit price) and the totals.
  $filtro (the transaction's trailer line) is accepted and not shown.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns="http://www.w3.org/1999/xhtml">
	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:param name="filtro" select="''"/>
	<xsl:param name="factura" select="''"/>
	<xsl:param name="rucComprador" select="''"/>
	<xsl:param name="cliente" select="''"/>

	<xsl:template match="/">
		<xsl:variable name="r" select="/journal/registros/registro"/>
		<html>
			<head><title>Factura <xsl:value-of select="$factura"/></title></head>
			<body>
				<xsl:if test="normalize-space(/journal/cabecera) != ''">
					<pre><xsl:value-of select="/journal/cabecera"/></pre>
				</xsl:if>
				<h1>FACTURA No. <xsl:value-of select="$factura"/></h1>
				<p>Fecha: <xsl:value-of select="$r/femi"/></p>
				<p>Autorizacion SRI: <xsl:value-of select="$r/aut"/></p>
				<p>Cliente: <xsl:choose>
						<xsl:when test="$cliente != ''"><xsl:value-of select="$cliente"/></xsl:when>
						<xsl:otherwise><xsl:value-of select="normalize-space($r/cliente)"/></xsl:otherwise>
					</xsl:choose></p>
				<p>RUC/CI: <xsl:choose>
						<xsl:when test="$rucComprador != ''"><xsl:value-of select="$rucComprador"/></xsl:when>
						<xsl:otherwise><xsl:value-of select="normalize-space($r/ruc)"/></xsl:otherwise>
					</xsl:choose></p>
				<table>
					<tr><th>Codigo</th><th>Descripcion</th><th>Cantidad</th><th>Precio</th></tr>
					<xsl:for-each select="$r/detalle">
						<tr>
							<td><xsl:value-of select="codigo"/></td>
							<td><xsl:value-of select="descripcion"/></td>
							<td><xsl:value-of select="cantidad"/></td>
							<td><xsl:call-template name="monto"><xsl:with-param name="v" select="precio"/></xsl:call-template></td>
						</tr>
					</xsl:for-each>
				</table>
				<table>
					<tr><td>SUBTOTAL</td><td><xsl:call-template name="monto"><xsl:with-param name="v" select="$r/subtot"/></xsl:call-template></td></tr>
					<tr><td>TARIFA 0%</td><td><xsl:call-template name="monto"><xsl:with-param name="v" select="$r/tar0"/></xsl:call-template></td></tr>
					<tr><td>TARIFA 12%</td><td><xsl:call-template name="monto"><xsl:with-param name="v" select="$r/tar12"/></xsl:call-template></td></tr>
					<tr><td>IVA 12%</td><td><xsl:call-template name="monto"><xsl:with-param name="v" select="$r/iva"/></xsl:call-template></td></tr>
					<tr><td>TOTAL</td><td><xsl:call-template name="monto"><xsl:with-param name="v" select="$r/total"/></xsl:call-template></td></tr>
				</table>
			</body>
		</html>
	</xsl:template>

	<!-- an amount with two decimals; a text that is not a number as it is -->
	<xsl:template name="monto">
		<xsl:param name="v"/>
		<xsl:choose>
			<xsl:when test="string(number($v)) != 'NaN'"><xsl:value-of select="format-number($v, '0.00')"/></xsl:when>
			<xsl:otherwise><xsl:value-of select="normalize-space($v)"/></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
