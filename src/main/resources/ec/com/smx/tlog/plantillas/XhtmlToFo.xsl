<?xml version="1.0" encoding="UTF-8"?>
<!--
  XHTML to XSL-FO: one A4 page sequence holding the text of the body, one fo:block per
  block-level element (table rows and list items included; cells separated by a space,
  <pre> keeps its lines). Page numbers go in the footer when the parameter
  page-number-print-in-footer is 'true'. Elements are matched by local name, so the XHTML
  may be in the XHTML namespace or in none.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:fo="http://www.w3.org/1999/XSL/Format">
	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:param name="page-number-print-in-footer" select="'false'"/>

	<xsl:template match="/">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="pagina" page-height="29.7cm" page-width="21cm" margin="1.5cm">
					<fo:region-body margin-bottom="1.5cm"/>
					<fo:region-after extent="1cm"/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="pagina">
				<xsl:if test="$page-number-print-in-footer = 'true'">
					<fo:static-content flow-name="xsl-region-after">
						<fo:block text-align="center"><fo:page-number/></fo:block>
					</fo:static-content>
				</xsl:if>
				<fo:flow flow-name="xsl-region-body">
					<fo:block font-family="monospace" font-size="10pt">
						<xsl:apply-templates select="//*[local-name() = 'body']/node()"/>
					</fo:block>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>

	<xsl:template match="*[local-name() = 'p' or local-name() = 'div' or local-name() = 'tr' or local-name() = 'li'
			or local-name() = 'h1' or local-name() = 'h2' or local-name() = 'h3' or local-name() = 'h4'
			or local-name() = 'h5' or local-name() = 'h6' or local-name() = 'caption']">
		<fo:block><xsl:apply-templates/></fo:block>
	</xsl:template>

	<xsl:template match="*[local-name() = 'pre']">
		<fo:block white-space-collapse="false" linefeed-treatment="preserve"><xsl:value-of select="."/></fo:block>
	</xsl:template>

	<xsl:template match="*[local-name() = 'td' or local-name() = 'th']">
		<xsl:apply-templates/>
		<xsl:text> </xsl:text>
	</xsl:template>

	<xsl:template match="*[local-name() = 'br']">
		<fo:block/>
	</xsl:template>

	<xsl:template match="*[local-name() = 'script' or local-name() = 'style']"/>
</xsl:stylesheet>
