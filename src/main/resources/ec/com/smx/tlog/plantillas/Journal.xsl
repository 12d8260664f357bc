<?xml version="1.0" encoding="UTF-8"?>
<!--
  Journal template: picks one transaction out of a stored journal XML
  (/journal/inicio and /journal/registros/registro/contenido, one text block per transaction)
  and gives its text verbatim as <html>, newline, <pre>text</pre>, newline, </html>.
  The block chosen is the first one with a line whose trimmed text is $filtro (the trailer
  "d/MM/yy HH:mm store terminal trx operator"); if none has it and $filtro1 is not empty, the
  first one with a line starting with $filtro1 and a space. A trailer whose day has a leading
  zero matches too. No match gives the empty wrapper.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:param name="filtro" select="''"/>
	<xsl:param name="filtro1" select="''"/>

	<xsl:variable name="NL" select="'&#10;'"/>
	<!-- the filters without a leading zero, as the lines are compared -->
	<xsl:variable name="f" select="substring($filtro, 1 + number(starts-with($filtro, '0')))"/>
	<xsl:variable name="f1" select="concat(substring($filtro1, 1 + number(starts-with($filtro1, '0'))), ' ')"/>

	<xsl:template match="/">
		<xsl:variable name="bloques" select="/journal/inicio | /journal/registros/registro/contenido"/>
		<!-- ids of the blocks that match, each followed by a space -->
		<xsl:variable name="exactos">
			<xsl:if test="$filtro != ''">
				<xsl:for-each select="$bloques[contains(., $f)]">
					<xsl:call-template name="marcar">
						<xsl:with-param name="patron" select="$f"/>
						<xsl:with-param name="prefijo" select="false()"/>
					</xsl:call-template>
				</xsl:for-each>
			</xsl:if>
		</xsl:variable>
		<xsl:variable name="aproximados">
			<xsl:if test="string($exactos) = '' and $filtro1 != ''">
				<xsl:for-each select="$bloques[contains(., $f1)]">
					<xsl:call-template name="marcar">
						<xsl:with-param name="patron" select="$f1"/>
						<xsl:with-param name="prefijo" select="true()"/>
					</xsl:call-template>
				</xsl:for-each>
			</xsl:if>
		</xsl:variable>
		<xsl:variable name="id" select="substring-before(concat($exactos, $aproximados), ' ')"/>
		<html>
			<xsl:value-of select="$NL"/>
			<pre><xsl:value-of select="$bloques[generate-id() = $id]"/></pre>
			<xsl:value-of select="$NL"/>
		</html>
	</xsl:template>

	<!-- writes the id of the current block and a space when one of its lines matches -->
	<xsl:template name="marcar">
		<xsl:param name="patron"/>
		<xsl:param name="prefijo"/>
		<xsl:variable name="hay">
			<xsl:call-template name="linea">
				<xsl:with-param name="texto" select="string(.)"/>
				<xsl:with-param name="patron" select="$patron"/>
				<xsl:with-param name="prefijo" select="$prefijo"/>
			</xsl:call-template>
		</xsl:variable>
		<xsl:if test="string($hay) != ''">
			<xsl:value-of select="concat(generate-id(), ' ')"/>
		</xsl:if>
	</xsl:template>

	<!-- writes 1 when a line of $texto, trimmed and without a leading zero, equals (or starts with) $patron -->
	<xsl:template name="linea">
		<xsl:param name="texto"/>
		<xsl:param name="patron"/>
		<xsl:param name="prefijo"/>
		<xsl:variable name="l" select="normalize-space(substring-before(concat($texto, $NL), $NL))"/>
		<xsl:variable name="l0" select="substring($l, 1 + number(starts-with($l, '0')))"/>
		<xsl:choose>
			<xsl:when test="$l0 = $patron or $prefijo and starts-with($l0, $patron)">1</xsl:when>
			<xsl:when test="contains($texto, $NL)">
				<xsl:call-template name="linea">
					<xsl:with-param name="texto" select="substring-after($texto, $NL)"/>
					<xsl:with-param name="patron" select="$patron"/>
					<xsl:with-param name="prefijo" select="$prefijo"/>
				</xsl:call-template>
			</xsl:when>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
